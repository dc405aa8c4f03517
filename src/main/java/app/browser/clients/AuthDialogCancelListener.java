/*
 * Click handler for an auth dialog's cancel button. It hides the soft keyboard from the given
 * input field using the owner's context, then cancels the dialog so that any cancel listener on it
 * runs.
 */
package app.browser.clients;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.dialogs.WindowUtils;

public final class AuthDialogCancelListener implements View.OnClickListener {

    public final HttpAuthDialog owner;
    public final EditText input;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        HttpAuthDialog owner = this.owner;
        EditText input = this.input;
        Dialog dialog = this.dialog;
        WindowUtils.hideKeyboard(input, owner.context);
        dialog.cancel();
    }

    /**
     * onClick dereferences the owner and the dialog, so a null in either fails on the first click
     * rather than here.
     */
    public AuthDialogCancelListener(HttpAuthDialog owner, EditText input, androidx.appcompat.app.AlertDialog dialog) {
        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }
}
