/*
 * Dialog button listener that cancels the dialog it is attached to. Both modes run the same cancel
 * call.
 */
package app.browser.listeners;

import android.content.DialogInterface;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

public final class DialogCancelListener2 implements android.content.DialogInterface.OnClickListener {

    /**
     * Changes nothing in onClick, because each branch does the same thing.
     */
    public final int mode;

    public DialogCancelListener2(int mode) {
        this.mode = mode;
    }

    /**
     * Two shared instances that keep no state besides mode, so either can be attached to any
     * number of dialogs.
     */
    public static final DialogCancelListener2 CANCEL_PRIMARY = new DialogCancelListener2(0);
    public static final DialogCancelListener2 CANCEL_SECONDARY = new DialogCancelListener2(1);

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {
                dialogInterface.cancel();
                break;
            }
            default: {
                dialogInterface.cancel();
                break;
            }
        }
    }
}
