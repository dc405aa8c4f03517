package app.callbacks;

import android.content.Intent;

import listeners.ListListener;

import com.bumptech.glide.manager.g_2;
import com.example.fileexplorer.activity.StorageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Two roles share one class. onLoaded needs target to be a StorageActivity, and q() needs it to be
 * an Intent. The wrong one fails the cast.
 */
public final class StorageListCallback implements ListListener, cc.d_2 {
    public final Object target; // StorageActivity, or the Intent handed to kf.i0_2

    public StorageListCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onListLoaded(List data) {
        StorageActivity storageActivity = (StorageActivity) target;
        int flag = StorageActivity.DEFAULT_FLAG;
        g_2.r(storageActivity, "this$0");
        // Skipped once videos are loaded, so a repeated callback cannot add the same files to
        // allFiles twice.
        if (!storageActivity.videosLoaded) 
        {
            ArrayList list = new ArrayList();
            storageActivity.runOnUiThread(new StorageMusicUpdater(data, storageActivity, list));
        }
    }

    @Override
    public final void q(cc.i task) {
        kf.i0_2.b((Intent) target);
    }
}
