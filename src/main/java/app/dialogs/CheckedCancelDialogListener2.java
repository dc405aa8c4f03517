/*
 * Shared, stateless dialog button handler that cancels the dialog it was clicked in.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class CheckedCancelDialogListener2 implements DialogInterface.OnClickListener {
    public static final CheckedCancelDialogListener2 instance = new CheckedCancelDialogListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null dialog throws here, before the cancel call runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
