/*
 * Click handler in a site dialog that acts on the domain of the stored URL, then reloads the web
 * view and cancels the dialog. If the current page is already blocked, the domain is passed to
 * addUrl. Otherwise it is saved with the REMOTE tag, added to the shared blocked-domain set, and
 * passed to the URL handler and the URL store.
 */
package app.browser.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

import app.browser.clients.BlockListManager;
import app.browser.clients.UrlHandler;
import app.browser.clients.UrlStore;
import app.browser.database.SyncRequestBuilder;
import app.dialogs.WindowUtils;

public final class SiteBlockClickListener implements View.OnClickListener {
    public final NewBrowserActivity activity;
    public final String url;
    public final AlertDialog dialog;

    public SiteBlockClickListener(NewBrowserActivity activity, String url, AlertDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The blocked test uses the web view's current URL, while each write below uses the domain
        // of the stored url field.
        if (activity.blockListManager != null && activity.blockListManager.isBlocked(activity.getWebView().getUrl())) {
            BlockListManager blockListManager = activity.blockListManager;
            if (blockListManager != null) {
                blockListManager.addUrl(WindowUtils.getDomain(url));
            }
        } else {
            BlockListManager blockListManager2 = activity.blockListManager;
            if (blockListManager2 != null) {
                String domain = WindowUtils.getDomain(url);
                // Holding the manager's lock keeps the database write and the static set update
                // together, relative to other code that synchronizes on the same manager.
                synchronized (blockListManager2) {
                    SyncRequestBuilder database = new SyncRequestBuilder(blockListManager2.context);
                    database.open(true);
                    database.add(domain, "REMOTE");
                    database.close();
                    BlockListManager.blockedDomains.add(domain);
                }
            }
            UrlHandler urlHandler = activity.urlHandler;
            if (urlHandler != null) {
                urlHandler.handle(WindowUtils.getDomain(url));
            }

            UrlStore urlStore = activity.urlStore;
            if (urlStore != null) {
                urlStore.store(WindowUtils.getDomain(url));
            }
        }
        activity.getWebView().reload();
        dialog.cancel();
    }
}
