/*
 * Builds flat storage entries on the UI thread: for each file in each folder it creates a
 * FileEntry carrying the file's name, path and the screen's audio type, and appends it to the
 * caller-supplied list. The whole list is then added to allFiles, the audio-loaded flag is set,
 * and onAllLoaded is called. StorageResultHandler posts it with a fresh empty list.
 */
package app.callbacks;

import app.model.FileEntry;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.StorageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode 0 copies loaded audio (grouped by folder) into the StorageActivity's combined list.
 */
public final class StorageBatchRunnable implements Runnable {
    public final int mode;
    public final Object items;
    public final Object activity;
    public final Object results;

    public StorageBatchRunnable(Object items, Object activity, Object results, int mode) {
        this.mode = mode;
        this.items = items;
        this.activity = activity;
        this.results = results;
    }

    @Override
    public final void run() {
        // Any mode other than 0 does nothing.
        switch (mode) {
            case 0:
                List entries = (List) items;
                StorageActivity storageActivity = (StorageActivity) activity;
                ArrayList list = (ArrayList) results;
                int flag = StorageActivity.DEFAULT_FLAG;
                // Both checks throw if the activity or the result list is null, before anything is
                // added.
                Intrinsics.checkNotNullParameter(storageActivity, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                for (FileEntry folder : (List<FileEntry>) entries)
                for (app.model.FileItem entry : (List<app.model.FileItem>) folder.files)
                {
                    String name = entry.name;
                    FileEntry item = new FileEntry();
                    item.name = name;
                    item.type = storageActivity.typeAudio;
                    item.path = entry.path;
                    list.add(item);
                }
                storageActivity.allFiles.addAll(list);
                // The flag is set before onAllLoaded so that call already sees audio as finished.
                storageActivity.audioLoaded = true;
                storageActivity.onAllLoaded();
                break;
        }
    }
}
