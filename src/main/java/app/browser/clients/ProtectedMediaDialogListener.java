/*
 * A dialog button listener that allows a web page's permission request.
 */
package app.browser.clients;

import android.content.DialogInterface;
import android.webkit.PermissionRequest;

/** Allows the page's protected-media request. */
public final class ProtectedMediaDialogListener implements DialogInterface.OnClickListener {
    public final PermissionRequest request;

    public ProtectedMediaDialogListener(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // It grants exactly getResources(), so every resource the page asked for is allowed.
        request.grant(request.getResources());
    }
}
