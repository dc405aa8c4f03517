/*
 * Submit handler for an HTTP auth dialog. It hides the keyboard, passes the typed username and
 * password to the WebView's auth handler, and then cancels the dialog.
 */
package app.browser.clients;

import android.app.Dialog;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;

import app.dialogs.WindowUtils;

public final class HttpAuthSubmitListener implements View.OnClickListener {

    public final HttpAuthDialog owner;
    public final EditText usernameField;
    public final EditText passwordField;
    public final HttpAuthHandler handler;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        HttpAuthDialog owner = this.owner;
        EditText usernameField = this.usernameField;
        EditText passwordField = this.passwordField;
        HttpAuthHandler handler = this.handler;
        Dialog dialog = this.dialog;
        // Only the username field and the owner's context are used to hide the keyboard, whichever
        // field has focus.
        WindowUtils.hideKeyboard(usernameField, owner.context);
        // The username is trimmed, so " user " is sent as "user". The password is sent exactly as
        // typed, with leading and trailing spaces kept.
        handler.proceed(usernameField.getText().toString().trim(), passwordField.getText().toString());
        dialog.cancel();
    }

    public HttpAuthSubmitListener(HttpAuthDialog owner, EditText usernameField, EditText passwordField, HttpAuthHandler handler, androidx.appcompat.app.AlertDialog dialog) {
        this.owner = owner;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.handler = handler;
        this.dialog = dialog;
    }
}
