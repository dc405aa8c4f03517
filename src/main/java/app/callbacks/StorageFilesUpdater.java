/*
 * Flattens loaded images, grouped by folder, into storage entries tagged with the screen's image
 * type. Each file yields one FileEntry with its name and path, appended to the supplied list; the
 * list is then merged into allFiles, imagesLoaded is set, and onAllLoaded is called with that flag
 * already set.
 */
package app.callbacks;

import app.model.MediaItem;
import app.model.FileEntry;
import app.model.FileItem;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.StorageActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StorageFilesUpdater implements Runnable {
    public final List items;
    public final StorageActivity activity;
    public final ArrayList results;

    public StorageFilesUpdater(List items, StorageActivity activity, ArrayList results) {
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
            // Each file in a folder must be a MediaItem, or the cast throws ClassCastException and
            // allFiles is left untouched for this batch.
            MediaItem image = (MediaItem) iterator.next();
            String name = ((FileItem) image).name;
            FileEntry entry = new FileEntry();
            entry.name = name;
            entry.type = storageActivity.typeImage;
            entry.path = ((FileItem) image).path;
            list.add(entry);
        }
        }
        storageActivity.allFiles.addAll(list);
        storageActivity.imagesLoaded = true;
        storageActivity.onAllLoaded();
    }
}
