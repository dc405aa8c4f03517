/*
 * Dialog button handler whose action depends on actionId. Any non-zero id casts target to an
 * SslErrorHandler and proceeds past the error. An id of 0 casts it to the browser activity and
 * opens the system downloads screen with the VIEW_DOWNLOADS intent.
 */
package app.browser.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.SslErrorHandler;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

import browser.BrowserWebViewClient;

public final class DownloadOrSslClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final Object target;

    /**
     * The id and target must agree: a non-zero id with an activity target, or 0 with a handler,
     * fails with ClassCastException when clicked.
     */
    public DownloadOrSslClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.actionId != 0) {
            SslErrorHandler sslErrorHandler = (SslErrorHandler) this.target;
            // the user chose to continue despite the certificate error
            sslErrorHandler.proceed();
            return;
        }
        NewBrowserActivity activity = (NewBrowserActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent("android.intent.action.VIEW_DOWNLOADS"));
    }
}
