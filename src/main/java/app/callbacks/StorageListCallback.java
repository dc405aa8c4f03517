/*
 * Receives a loaded list and, unless videos are already marked loaded, posts a StorageMusicUpdater
 * with a fresh result list. Once that updater has run and set the flag, later deliveries are
 * ignored, so videos are not added twice.
 */
package app.callbacks;

import listeners.ListListener;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.StorageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Search mode: the loaded videos go to the storage list on the UI thread.
 */
public final class StorageListCallback implements ListListener {
    public final Object target;

    public StorageListCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onListLoaded(List data) {
        StorageActivity storageActivity = (StorageActivity) target;
        int flag = StorageActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(storageActivity, "this$0");
        if (!storageActivity.videosLoaded) 
        {
            ArrayList list = new ArrayList();
            storageActivity.runOnUiThread(new StorageMusicUpdater(data, storageActivity, list));
        }
    }
}
