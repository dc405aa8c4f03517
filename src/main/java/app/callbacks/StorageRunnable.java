/*
 * In mode 0, calls loadFiles on the storage screen after checking that the screen is not null;
 * other modes do nothing.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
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
                // The cast above throws if the target is not a StorageActivity, and this check
                // throws if it is null.
                Intrinsics.checkNotNullParameter(storageActivity, "this$0");
                storageActivity.loadFiles();
                break;
        }
    }
}
