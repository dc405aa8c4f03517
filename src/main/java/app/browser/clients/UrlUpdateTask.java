/*
 * Captures a web view as a bitmap through the chrome client and stores it on the tab's entity as
 * the thumbnail, in base64.
 */
package app.browser.clients;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.calvetec.browser.data.model.tabs.TabsEntity;

/** Run shortly after a page update: the tab's entity takes a thumbnail of the page. */
public final class UrlUpdateTask implements Runnable {
    public final BrowserChromeClient client;
    public final WebView webView;
    public final TabsEntity entity;
    public final int kind;

    public UrlUpdateTask(BrowserChromeClient client, WebView webView, TabsEntity entity, int kind) {
        this.client = client;
        this.webView = webView;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bitmap bitmap = client.captureView(webView);
        // If the capture returns null, the entity keeps its old thumbnail.
        if (bitmap != null) {
            entity.setThumbNail(BrowserChromeClient.bitmapToBase64(bitmap));
        }
    }
}
