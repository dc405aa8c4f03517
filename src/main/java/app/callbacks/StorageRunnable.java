package app.callbacks;

import com.bumptech.glide.manager.g_2;
import com.example.fileexplorer.activity.StorageActivity;


/**
 * Reloads the StorageActivity's files.
 */
public final class StorageRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public StorageRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                StorageActivity storageActivity = (StorageActivity) target;
                int flag = StorageActivity.DEFAULT_FLAG;
                g_2.r(storageActivity, "this$0");
                storageActivity.loadFiles();
                break;
        }
    }
}
