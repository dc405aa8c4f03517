/*
 * Provides two shared dialog button listeners, BROWSER_CANCEL and DEFAULT_CANCEL, and each cancels
 * the dialog whose button was pressed.
 */
package app.browser.listeners;

import android.content.DialogInterface;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

import app.browser.clients.HttpAuthDialog;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public static final DialogCancelListener BROWSER_CANCEL = new DialogCancelListener(0);
    public static final DialogCancelListener DEFAULT_CANCEL = new DialogCancelListener(1);

    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick (DialogInterface dialog, int which) {
        // Both branches call cancel, so neither kind nor the which argument changes the result.
        switch (kind) {
            case 0: {
                dialog.cancel();
                break;
            }
            default: {
                dialog.cancel();
                break;
            }
        }
    }
}
