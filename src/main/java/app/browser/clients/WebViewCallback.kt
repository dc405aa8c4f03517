/*
 * Lets a WebView owner be told when a URL, possibly null, has loaded.
 */
package app.browser.clients

import android.webkit.WebView

interface WebViewCallback {
    fun onUrlLoaded(view: WebView, url: String?)
}
