/*
 * Closing step shared by the overview row's edit dialog, holding the field, activity and dialog it
 * was built with, so a click needs no lookup.
 */
package app.browser.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

import app.dialogs.WindowUtils;

/** The overview row's edit dialog: Cancel hides the keyboard and closes the dialog. */
public final class RecordCancelListener implements View.OnClickListener {
    private final EditText input;
    private final NewBrowserActivity activity;
    private final AlertDialog dialog;

    public RecordCancelListener(EditText input, NewBrowserActivity activity, AlertDialog dialog) {
        this.input = input;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This runs before cancel, while the field still belongs to the showing dialog.
        WindowUtils.hideKeyboard(input, activity);
        // Cancel rather than dismiss, so any cancel listener set on the dialog also runs.
        dialog.cancel();
    }
}
