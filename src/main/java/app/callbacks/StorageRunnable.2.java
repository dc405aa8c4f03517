// Left out of the build: the parts of StorageRunnable.java that it no longer holds (datatransport, FCM, Play tasks and ExoPlayer branches merged into it, whose classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 2-3 of the first commit's StorageRunnable.java

import android.util.Log;

// ---- lines 8-8 of the first commit's StorageRunnable.java
import java.util.Objects;

// ---- lines 11-12 of the first commit's StorageRunnable.java
 * Mode 0 reloads the StorageActivity's files. Any other mode treats target as a kf.l0_2.a_2
 * request, logs that it took too long, then calls a() on it.

// ---- lines 16-16 of the first commit's StorageRunnable.java
    public final Object target; // StorageActivity or kf.l0_2.a_2

// ---- lines 32-38 of the first commit's StorageRunnable.java
            default:
                kf.l0_2.a_2 request = (kf.l0_2.a_2) target;
                Objects.requireNonNull(request);
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction()
                        + " Releasing WakeLock.");
                request.a();
                break;
