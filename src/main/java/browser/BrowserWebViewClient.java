/*
 * Connects a tab's BrowserWebView to its page events. Page start and finish flip the view's
 * isLoadFinished flag, and a finish in the foreground tab pushes a completed value to the shared
 * progress observer. SSL errors and form resubmissions build a DialogBuilder prompt whose button
 * and cancel listeners hold the WebView's handler or messages. show() then creates, shows and
 * styles that prompt, while HTTP auth requests go to HttpAuthDialog.
 */
package browser;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvetec.browser.R;

import alerts.DialogBuilder;
import app.browser.clients.DialogCancelClickListener;
import app.browser.clients.HttpAuthDialog;
import app.browser.clients.MessageCancelListener;
import app.browser.clients.MessageClickListener;
import app.browser.clients.SslErrorCancelListener;
import app.browser.listeners.DownloadOrSslClickListener;
import app.dialogs.WindowUtils;
import webview.BrowserWebView;

/** A tab's page events: load start and end, and the SSL, HTTP auth and resubmission prompts. */
public final class BrowserWebViewClient extends WebViewClient {
    public static final int DEFAULT_STATE = 0;

    /**
     * The tab this client serves; its flags change on each page event, and its context styles the
     * prompts.
     */
    public final BrowserWebView webView;

    public BrowserWebViewClient(BrowserWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        webView.isLoadFinished = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webView.isLoadFinished = true;
        // Only the foreground tab drives the shared progress observer, so a background tab
        // finishing does not mark the visible load as done.
        if (webView.isForeground) {
            // Values above 100 mark the load as finished
            BrowserWebView.progressObserver.setProgress(101);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        DialogBuilder builder = new DialogBuilder(view.getContext());
        builder.setTitle(R.string.ssl_error_title);
        builder.setMessage(R.string.ssl_error_message);
        // The positive button passes the SslErrorHandler on with kind 1; the cancel listener gets
        // the same handler.
        builder.setPositiveListener(new DownloadOrSslClickListener(handler, 1));
        builder.setNegativeListener(DialogCancelClickListener.INSTANCE);
        builder.setOnCancelListener(new SslErrorCancelListener(handler));
        show(builder);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        new HttpAuthDialog(view.getContext()).show(handler, host, realm);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        DialogBuilder builder = new DialogBuilder(view.getContext());
        builder.setMessage(R.string.resubmit_message);
        builder.setPositiveListener(new MessageClickListener(resend));
        builder.setNegativeListener(DialogCancelClickListener.INSTANCE);
        // Cancelling the prompt hands dontResend to its listener, while the positive button holds
        // resend.
        builder.setOnCancelListener(new MessageCancelListener(dontResend));
        show(builder);
    }

    private void show(DialogBuilder builder) {
        Dialog dialog = builder.create();
        dialog.show();
        WindowUtils.styleDialog(webView.getContext(), dialog);
    }
}
