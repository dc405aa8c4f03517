/*
 * Cancel listener for an HTTP auth dialog. When the dialog is cancelled, the WebView's auth
 * handler is cancelled too, so WebView drops the authentication request instead of waiting for
 * credentials.
 */
package app.browser.clients;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;

public final class HttpAuthCancelListener implements DialogInterface.OnCancelListener {

    public final HttpAuthHandler handler;

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.handler.cancel();
        dialog.cancel();
    }

    public HttpAuthCancelListener(HttpAuthHandler handler) {
        this.handler = handler;
    }
}
