/*
 * Adds loaded videos to the storage screen's combined list: each file in each folder becomes a
 * FileEntry with its name, path and the screen's video type. These are collected in the caller's
 * list, which is merged into allFiles before videosLoaded is set and onAllLoaded is called.
 * StorageListCallback posts it to the UI thread.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.StorageActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.FileEntry;
import app.model.FileItem;
import app.model.MediaItem;

public final class StorageMusicUpdater implements Runnable {
    public final List items;
    public final StorageActivity activity;
    public final ArrayList results;

    public StorageMusicUpdater(List items, StorageActivity activity, ArrayList results) {
        this.items = items;
        this.activity = activity;
        this.results = results;
    }

    @Override
    public final void run() {
        List entries = items;
        StorageActivity storageActivity = activity;
        ArrayList list = results;
        int flag = StorageActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(storageActivity, "this$0");
        Intrinsics.checkNotNullParameter(list, "$list");
        Iterator folders = entries.iterator();
        while (folders.hasNext()) {
        Iterator iterator = ((FileEntry) folders.next()).files.iterator();
        while (iterator.hasNext()) {
            MediaItem media = (MediaItem) iterator.next();
            String name = ((FileItem)media).name;
            FileEntry entry = new FileEntry();
            entry.name = name;
            entry.type = storageActivity.typeVideo;
            entry.path = ((FileItem)media).path;
            list.add(entry);
        }
        }
        storageActivity.allFiles.addAll(list);
        // Setting the flag here makes StorageListCallback ignore later deliveries of the video
        // list.
        storageActivity.videosLoaded = true;
        storageActivity.onAllLoaded();
    }
}
