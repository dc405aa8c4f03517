/*
 * Converts folder-grouped documents into storage entries tagged with the screen's document type
 * and merges them into the storage screen's combined list. It walks every folder and every file in
 * it, builds one FileEntry per file from the file's name and path, collects them in the caller's
 * list, then appends that list to allFiles, marks documents as loaded and calls onAllLoaded.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.StorageActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.FileEntry;
import app.model.FileItem;
import model.FileItem2;

public final class StorageFolderUpdater implements Runnable {
    public final List items;
    public final StorageActivity activity;
    public final ArrayList results;

    public StorageFolderUpdater(List items, StorageActivity activity, ArrayList results) {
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
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            FileEntry folder = (FileEntry) iterator.next();
            Iterator fileIterator = folder.files.iterator();
            while (fileIterator.hasNext()) {
                // Files must be FileItem2 and also FileItem, since both casts are applied; a
                // mismatch throws before allFiles changes.
                FileItem2 document = (FileItem2) fileIterator.next();
                String name = ((FileItem)document).name;
                FileEntry entry = new FileEntry();
                entry.name = name;
                entry.type = storageActivity.typeDocument;
                entry.path = ((FileItem)document).path;
                list.add(entry);
            }
        }
        storageActivity.allFiles.addAll(list);
        storageActivity.documentsLoaded = true;
        storageActivity.onAllLoaded();
    }
}
