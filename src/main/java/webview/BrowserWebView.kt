package webview

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.browser.clients.BrowserChromeClient
import app.browser.clients.TabController
import app.browser.clients.TabListener
import browser.BrowserWebViewClient
import com.calvetec.browser.data.model.tabs.TabsEntity

/**
 * The browser's web view, one per tab: a WebView that also keeps the address it shows (which a
 * back or forward step sets before it navigates), its tab entity, and the tab it was opened from.
 */
open class BrowserWebView @JvmOverloads constructor(context: Context, tabListener: TabListener? = null) :
    WebView(context), TabController {
    var shownUrl: String? = null
        private set

    /** True while this is the tab on screen; only then does its progress reach the progress bar. */
    @JvmField var isForeground = false
    @JvmField var isLoadFinished = false
    @JvmField val albumContext: Context = context
    @JvmField var titleObserver: TitleObserver = TitleObserver { }
    @JvmField var favicon: Bitmap? = null

    private var entity = TabsEntity()

    /** The tab that was shown when this one opened; closing this one shows it again. */
    private var predecessor: BrowserWebView? = null

    fun getPredecessor(): BrowserWebView? = predecessor

    fun setPredecessor(tab: BrowserWebView?) {
        predecessor = tab
    }

    init {
        webViewClient = BrowserWebViewClient(this)
        webChromeClient = BrowserChromeClient(this, tabListener)
        applyMediaSettings()
    }

    fun updateUrl(url: String) {
        shownUrl = url
    }

    override fun loadUrl(url: String) {
        isLoadFinished = false
        // A page load on the tab on screen brings it back over the home page.
        if (isForeground) visibility = View.VISIBLE
        updateUrl(url)
        // The tab's entry (tab overview, tabsCache) names the address until the page gives a title.
        entity.path = url
        super.loadUrl(url)
    }

    override fun getAlbumView(): View = this

    override fun getEntity(): TabsEntity = entity

    fun setEntity(entity: TabsEntity) {
        this.entity = entity
    }

    /** The settings profile (prefs `<profile>_camera` ...) of this tab. */
    fun getProfile(): String = entity.profile ?: ""

    fun applyMediaSettings() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    fun setFavicon(icon: Bitmap?) {
        favicon = icon
    }

    fun handleUrl(url: String) {
        loadUrl(url)
    }

    fun interface TitleObserver {
        fun onTitleChanged(title: String?)
    }

    fun interface ProgressObserver {
        fun setProgress(progress: Int)
    }

    /** The screen's full-screen video and file chooser hosts. */
    interface BrowserController {
        fun showCustomView(view: View, callback: WebChromeClient.CustomViewCallback)
        fun hideCustomView()
        fun showFileChooser(callback: ValueCallback<Array<Uri>>)
    }

    companion object {
        @JvmField var progressObserver: ProgressObserver = ProgressObserver { }

        @JvmStatic lateinit var browserController: BrowserController
    }
}
