/*
 * Handles a dialog button by variant: 0 runs a Runnable held as target, and any other value opens
 * the system downloads screen from a NewBrowserActivity target.
 */
package app.browser.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The pressed button (which) is ignored, so the same action runs for whichever button this
        // listener is attached to.
        switch (this.variant) {
            case 0: {
                Runnable okAction = (Runnable) this.target;
                okAction.run();
                return;
            }
            default: {
                Context context = (NewBrowserActivity) this.target;
                Intent intent = new Intent("android.intent.action.VIEW_DOWNLOADS");
                context.startActivity(intent);
                return;
            }
        }
    }

    public DialogButtonClickListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }
}
