/*
 * Dialog button handler that requests the record-audio permission from the system for the stored
 * activity.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

public final class RecordAudioPermissionListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
        // Request code 123456 lets the activity's onRequestPermissionsResult tell this result
        // apart from requests made with other codes.
        activity.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 123456);
    }

    public RecordAudioPermissionListener(Activity activity) {
        this.activity = activity;
    }
}
