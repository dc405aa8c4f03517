/*
 * Shared, stateless negative-button handler. Clicking only cancels the dialog, so a cancel
 * listener set on that dialog still runs.
 */
package app.browser.clients;

import android.content.DialogInterface;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public static final DialogCancelClickListener INSTANCE = new DialogCancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final int state = HttpAuthDialog.DEFAULT_STATE;
        dialog.cancel();
    }
}
