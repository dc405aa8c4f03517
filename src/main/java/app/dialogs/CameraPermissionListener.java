/*
 * Dialog button handler that asks the system for the camera permission on behalf of the stored
 * activity.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

public final class CameraPermissionListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
        // The outcome comes back to this activity's onRequestPermissionsResult under request code
        // 12345.
        activity.requestPermissions(new String[]{"android.permission.CAMERA"}, 12345);
    }

    public CameraPermissionListener(Activity activity) {
        this.activity = activity;
    }
}
