/*
 * Receives loaded audio groups and, unless audio is already marked loaded, posts a
 * StorageBatchRunnable in mode 0 with a new empty result list to the screen's UI thread. That
 * runnable sets audioLoaded, so deliveries after it has run are dropped.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.StorageActivity;

import java.util.ArrayList;
import java.util.List;

import listeners.ListListener;

public final class StorageResultHandler implements ListListener {
    public final StorageActivity activity;

    public StorageResultHandler(StorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onListLoaded(List files) {
        StorageActivity storageActivity = activity;
        int flag = StorageActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(storageActivity, "this$0");
        if (!storageActivity.audioLoaded) 
        {
            ArrayList list = new ArrayList();
            storageActivity.runOnUiThread(new StorageBatchRunnable(files, storageActivity, list, 0));
        }
    }
}
