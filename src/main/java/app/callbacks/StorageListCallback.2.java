// Left out of the build: the parts of StorageListCallback.java that it no longer holds (datatransport, FCM, Play tasks and ExoPlayer branches merged into it, whose classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 3-5 of the first commit's StorageListCallback.java
import android.content.Intent;

import app.listeners.DirectoryListener;

// ---- lines 14-15 of the first commit's StorageListCallback.java
 * Two roles share one class. onLoaded needs target to be a StorageActivity, and q() needs it to be
 * an Intent. The wrong one fails the cast.

// ---- lines 17-18 of the first commit's StorageListCallback.java
public final class StorageListCallback implements DirectoryListener, cc.d_2 {
    public final Object target; // StorageActivity, or the Intent handed to kf.i0_2

// ---- lines 25-25 of the first commit's StorageListCallback.java
    public final void onLoaded(List data) {

// ---- lines 37-40 of the first commit's StorageListCallback.java

    @Override
    public final void q(cc.i task) {
        kf.i0_2.b((Intent) target);

// ---- lines 42-42 of the first commit's StorageListCallback.java
}
