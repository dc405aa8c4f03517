package webview

import android.content.Context
import android.webkit.WebView

/**
 * The browser's web view: a WebView that also keeps the address it shows, which a back or forward
 * step sets before it navigates.
 */
open class BrowserWebView(context: Context) : WebView(context) {
    var shownUrl: String? = null
        private set

    fun updateUrl(url: String) {
        shownUrl = url
    }
}
