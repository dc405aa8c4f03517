/*
 * Shared, stateless dialog button handler that cancels whichever dialog was clicked.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class CheckedCancelDialogListener1 implements DialogInterface.OnClickListener {
    public static final CheckedCancelDialogListener1 instance = new CheckedCancelDialogListener1();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Throws before cancelling if the dialog passed in is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
