/*
 * Dialog button handler in which kind picks the cast applied to target, so target must be a
 * PermissionRequest for kind 1 and an Activity otherwise, or the click throws ClassCastException.
 */
package app.browser.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.PermissionRequest;

/** Kind 1 denies the page's PermissionRequest; kind 2 asks the system for the location permission. */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public PermissionDialogListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any kind other than 1 takes the location branch, and the system answers that request
        // under code 12345.
        if (kind == 1) {
            ((PermissionRequest) target).deny();
        } else {
            ((Activity) target).requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 12345);
        }
    }
}
