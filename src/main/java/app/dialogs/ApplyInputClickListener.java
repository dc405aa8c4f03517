/*
 * Click handler for a dialog view that passes its text field and activity to
 * WindowUtils.hideKeyboard and then cancels the dialog; it never reads the entered text.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

public final class ApplyInputClickListener implements View.OnClickListener {
    public final EditText textField;
    public final Activity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        EditText textView = this.textField;
        Activity activity = this.activity;
        Dialog dialog = this.dialog;

        // Only the activity and the dialog are null-checked; if either is null, this throws before
        // the keyboard call.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");

        WindowUtils.hideKeyboard(textView, activity);
        dialog.cancel();
    }

    public ApplyInputClickListener(EditText textField, Activity activity, AlertDialog dialog) {
        this.textField = textField;
        this.activity = activity;
        this.dialog = dialog;
    }
}
