/*
 * Hands a loaded list to the storage screen only while StorageActivity has not flagged its
 * documents as loaded. The update runs on the main thread through StorageFolderUpdater.
 */
package app.callbacks;

import listeners.ListListener;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.StorageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Search mode: the loaded documents go to the storage list on the UI thread.
 */
public final class HttpTransportBackend implements ListListener {
    public final Object owner;

    public HttpTransportBackend(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onListLoaded(List list) {
        StorageActivity storageActivity = (StorageActivity) this.owner;
        int defaultFlag = StorageActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(storageActivity, "this$0");
        // Once documentsLoaded is true, every later list is dropped untouched.
        if (storageActivity.documentsLoaded) {
            return;
        }
        // Each call passes its own new empty results list to the updater.
        ArrayList results = new ArrayList<>();
        storageActivity.runOnUiThread(new StorageFolderUpdater(list, storageActivity, results));
    }
}
