/*
 * Stateless dialog button handler shared through INSTANCE: whichever button index it receives, it
 * cancels the dialog.
 */
package app.browser.listeners;

import android.content.DialogInterface;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        dialogInterface.cancel();
    }
}
