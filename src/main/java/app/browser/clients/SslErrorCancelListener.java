/*
 * Cancel listener for an SSL error dialog. When the dialog is cancelled, the WebView's SSL error
 * handler is cancelled too, so the load with the certificate error does not go ahead.
 */
package app.browser.clients;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorCancelListener implements DialogInterface.OnCancelListener {

    public final SslErrorHandler handler;

    public SslErrorCancelListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.handler.cancel();
    }
}
