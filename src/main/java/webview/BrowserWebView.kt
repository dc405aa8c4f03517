package webview

import browser.CookieWhitelist
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import app.browser.clients.BlockListManager
import app.browser.clients.SiteSettingChips
import app.dialogs.WindowUtils
import com.google.android.material.chip.Chip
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
        // A blocked site's pages are refused.
        if (BlockListManager.blockedDomains.contains(WindowUtils.getDomain(url))) return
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
        applyMediaSettings()
    }

    /** The settings profile (prefs `<profile>_camera` ...) of this tab. */
    fun getProfile(): String = entity.profile ?: ""

    /** The site-setting chips' prefs of this tab's profile. */
    fun applyMediaSettings() {
        settings.javaScriptEnabled = SiteSettingChips.isOn(this, "_javascript")
        settings.domStorageEnabled = SiteSettingChips.isOn(this, "_dom")
        settings.loadsImagesAutomatically = SiteSettingChips.isOn(this, "_images")
        settings.javaScriptCanOpenWindowsAutomatically = SiteSettingChips.isOn(this, "_javascriptPopUp")
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, SiteSettingChips.isOn(this, "_cookies") || CookieWhitelist.domains.contains(WindowUtils.getDomain(url ?: "")))
    }

    private val chips = SiteSettingChips { this }

    fun resetChips() = chips.resetSelection()

    fun setChips(key: String, status: TextView, c1: Chip?, c2: Chip?, c3: Chip?, c4: Chip?) = chips.toggleSetting(key, status, c1, c2, c3, c4)

    /** Desktop site: pages are asked for with a desktop browser's user agent. */
    @JvmField var desktopMode = false
    val isDesktopMode: Boolean get() = desktopMode

    fun setDesktopMode(on: Boolean) {
        desktopMode = on
        settings.userAgentString = if (on) desktopUserAgent() else null
        reload()
    }

    fun toggleDesktopMode(reload: Boolean) {
        desktopMode = !desktopMode
        settings.userAgentString = if (desktopMode) desktopUserAgent() else null
        if (reload) reload()
    }

    /** The default user agent without "Mobile", as the menu's desktop-site switch asks. */
    private fun desktopUserAgent() = WebSettings.getDefaultUserAgent(context).replace(" Mobile", "")

    /** Night mode: pages are drawn dark. */
    var isNightMode = false
        private set

    fun toggleNightMode() {
        isNightMode = !isNightMode
        @Suppress("DEPRECATION")
        settings.forceDark = if (isNightMode) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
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

        @JvmStatic var browserController: BrowserController? = null
    }
}
