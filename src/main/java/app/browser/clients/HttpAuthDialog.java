/*
 * Asks for a site's HTTP login in a dialog titled with the host, with user name and password
 * fields. The layout's own submit and cancel views get listeners that are given the fields, the
 * handler and the dialog. Cancelling the dialog is handled separately.
 */
package app.browser.clients;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calvetec.browser.R;

import alerts.DialogBuilder;
import app.dialogs.WindowUtils;

/** Asks for the user name and password a site's HTTP authentication wants. */
public final class HttpAuthDialog {
    public static final int DEFAULT_STATE = 0;

    public final Context context;

    public HttpAuthDialog(Context context) {
        this.context = context;
    }

    public void show(HttpAuthHandler handler, String host, String realm) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_http_auth, null);
        EditText username = view.findViewById(R.id.auth_username);
        EditText password = view.findViewById(R.id.auth_password);
        // No button listeners are set on the builder, so it adds no buttons. The layout's submit
        // and cancel views are the only controls.
        AlertDialog dialog = new DialogBuilder(context).setTitle(host).setView(view).create();
        // The handler is also given to the cancel listener, so closing the dialog by cancelling
        // reaches it too.
        dialog.setOnCancelListener(new HttpAuthCancelListener(handler));
        view.findViewById(R.id.auth_submit).setOnClickListener(new HttpAuthSubmitListener(this, username, password, handler, dialog));
        view.findViewById(R.id.auth_cancel).setOnClickListener(new AuthDialogCancelListener(this, username, dialog));
        dialog.show();
        // The styling runs after show(), once the dialog's window and views exist.
        WindowUtils.styleDialog(context, dialog);
    }
}
