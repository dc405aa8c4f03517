package app.callbacks;

import android.util.Log;

import com.bumptech.glide.manager.g_2;
import com.example.fileexplorer.activity.StorageActivity;

import java.util.Objects;

/**
 * Mode 0 reloads the StorageActivity's files. Any other mode treats target as a kf.l0_2.a_2
 * request, logs that it took too long, then calls a() on it.
 */
public final class StorageRunnable implements Runnable {
    public final int mode;
    public final Object target; // StorageActivity or kf.l0_2.a_2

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
            default:
                kf.l0_2.a_2 request = (kf.l0_2.a_2) target;
                Objects.requireNonNull(request);
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction()
                        + " Releasing WakeLock.");
                request.a();
                break;
        }
    }
}
