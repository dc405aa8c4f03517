package com.calvetec.browser.foss.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.browser.listeners.OpenBrowserAction
import app.ui.files.InsertBookmarkAction
import app.ui.files.SettingsFragment
import app.ui.files.DownloadFragment
import app.browser.listeners.BookmarkClickListener
import app.ui.files.AppearanceFragment
import app.settings.ThemeColors
import androidx.core.content.ContextCompat
import com.calvetec.browser.foss.database.AppDatabase
import com.calvetec.browser.ui.fragment.BookmarkFragment
import com.calvetec.browser.ui.fragment.HistoryFragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.SavedStateExtras
import adapters.TabAdapter
import app.binding.BrowserActivityBinding
import app.binding.BrowserMenuBinding
import app.binding.NavDrawerBinding
import app.browser.clients.SessionHelper
import app.browser.clients.TabController
import app.browser.clients.TabListener
import app.browser.clients.TabManager
import app.browser.listeners.BottomNavPageListener
import app.browser.listeners.ClickHandler
import app.browser.listeners.IncognitoTabClickListener
import app.browser.listeners.MenuClickListener
import app.browser.listeners.NewTabClickListener
import app.browser.listeners.TabLongClickListener
import app.browser.listeners.TabManagerActions
import app.browser.listeners.TabRunnable
import app.browser.listeners.TaskResultHandler
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.browser.listeners.UrlBarEditorListener
import app.util.ViewUtils
import app.exit.ExitDialogFragment
import app.listeners.HomeMenuDialogFragment
import app.dialogs.StoragePermissions
import app.ui.files.FileManagerFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.browser.data.model.tabs.TabsEntity
import com.calvetec.browser.R
import com.calvetec.browser.data.model.auth.User
import com.calvetec.browser.ui.auth.AuthBaseFragment
import com.calvetec.browser.download.service.DownloadServiceConnection
import com.calvetec.browser.ui.fragment.HomeFragment
import com.calvetec.browser.ui.fragment.HomeViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.browser.clients.DownloadStartListener
import webview.BrowserWebView
import android.text.method.KeyListener
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import alerts.DialogBuilder
import app.browser.clients.BlockListManager
import app.browser.clients.SiteSettingChips
import app.browser.clients.UrlHandler
import app.browser.clients.UrlStore
import app.browser.database.SyncItem
import app.browser.database.SyncRequestBuilder
import app.browser.listeners.*
import app.dialogs.WindowUtils
import com.google.android.material.chip.Chip
import androidx.lifecycle.lifecycleScope
import android.webkit.WebView
import app.download.ui.DownloadDialogFragment
import menu.DialogItem
import menu.DialogItemAdapter
import navigation.BottomBar
import views.BaseSuggestionAdapter
import app.browser.listeners.ViewModeMenuListener
import app.browser.listeners.RecordItemClickListener
import java.util.concurrent.atomic.AtomicInteger
import analytics.Analytics
import android.preference.PreferenceManager
import android.content.SharedPreferences
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.app.DownloadManager
import android.content.IntentFilter
import android.widget.AdapterView
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import browser.CookieWhitelist
import com.google.gson.Gson
import settings.AppSettings

/**
 * The browser's main screen, which the splash opens after onboarding. Its layout, activity_main,
 * is bound by NavDrawerBinding, which routes the bottom bar's clicks here.
 */
class NewBrowserActivity : AppCompatActivity(), GeneratedComponentManager<Any>, TabListener,
    BrowserWebView.BrowserController {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private val viewCache = HashMap<Int, View?>()

    lateinit var binding: BrowserActivityBinding

    /** This screen as the Context that dialogs and helpers are built on. */
    @JvmField val activityContext: Context = this

    /** Where hints show as snackbars: the coordinator above the bottom bar. */
    lateinit var snackbarAnchor: View

    /** Set by the menu button just before showMenu. */
    @JvmField var menuRequested = false

    /** The tab on screen. */
    var currentTab: BrowserWebView? = null

    /** The page's web view: the current tab's. */
    val ninjaWebView: BrowserWebView get() = currentTab!!

    /** The URL bar: a URL loads as is, words as a search on the default engine. */
    @JvmField var urlEditText: EditText? = null
    @JvmField var searchInput: EditText? = null
    @JvmField var searchContainer: View? = null
    @JvmField var toolbarContainer: View? = null
    @JvmField var isSearching = false

    /** Whether the page on screen is bookmarked (CheckBookmarkedAction's count, observed by MultiEventListener); the menu bar's bookmark icon shows it. */
    @JvmField var isBookmarked = false
    @JvmField var bookmarkedColor = 0
    @JvmField var defaultColor = 0

    /** The URL bar's suggestions (UrlTextWatcher, SearchBoxFocusChangeListener, ListItemClickListener). */
    @JvmField var urlView: EditText? = null
    @JvmField var searchBox: EditText? = null
    @JvmField var urlKeyListener: KeyListener? = null
    @JvmField var suggestionsList: ListView? = null
    @JvmField var overlayView: View? = null
    @JvmField var defaultContent: View? = null
    lateinit var omniBoxTab: View
    @JvmField var menuButton: View? = null
    @JvmField var searchQuery = ""
    @JvmField var lastQuery = ""
    @JvmField var isNightMode = false
    val suggestionViewModel: HomeViewModel get() = homeViewModel

    /** The site-setting chips (toggle manager, view model, filter settings) and the block list. */
    private val siteSettings = SiteSettingChips { currentTab }
    fun getToggleManager() = siteSettings
    fun getViewModel() = siteSettings
    fun getFilterSettings() = siteSettings
    @JvmField var blockListManager: BlockListManager? = null
    /** The sites whose cookies are taken with the cookies setting off (DialogClickListener(0)); no other domain lists are kept. */
    @JvmField var cookieWhitelist: CookieWhitelist? = null
    @JvmField var domainList: CookieWhitelist? = null
    @JvmField var domainFilter: CookieWhitelist? = null
    /** The icon picked in the icon dialog (FilterItemClickListener). */
    @JvmField var selectedIcon = 0
    /** The menu icons' plain and highlighted colours (MultiActionRunnable(0)). */
    @JvmField var iconColor = 0
    @JvmField var highlightColor = 0
    /** The app's preferences (the overflow menu's favourite, post URL and PDF flags, MultiActionClickListener2's "redirect"). */
    lateinit var sp: SharedPreferences
    lateinit var preferences: SharedPreferences
    val appContext: Context get() = applicationContext
    private var overflowDialog: androidx.appcompat.app.AlertDialog? = null
    /** A finished download of the system downloader asks whether to open the downloads. */
    private val downloadDoneReceiver = ConfirmDialogReceiver(this)
    @JvmField var urlHandler: UrlHandler? = null
    @JvmField var urlStore: UrlStore? = null

    /** The activity links open outside from. */
    @JvmField val parentActivity: NewBrowserActivity = this
    @JvmField val browserActivity: NewBrowserActivity = this

    /** Whether the tab on screen is an incognito one. */
    @JvmField var isIncognito = false

    /** Holds the tabs' views (their web views). */
    @JvmField var tabContainer: ViewGroup? = null
    @JvmField val tabEntities = ArrayList<TabsEntity>()
    @JvmField var tabAdapter: TabAdapter? = null

    private lateinit var progressBar: ProgressBar
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    private val fileChooser = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        fileCallback?.onReceiveValue(if (uri == null) null else arrayOf(uri))
        fileCallback = null
    }

    val homeViewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    init {
        enableSavedStateHandles()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false)
        setContentView(binding.root)
        binding.setActivity(this)
        snackbarAnchor = binding.snackbarHost
        // The user signed in on an earlier run (LoginResponseCallback saves it, Logout empties it).
        AppSettings.getString(this, "loggedUser").takeIf { it.isNotEmpty() }?.let {
            loggedUser = Gson().fromJson(it, User::class.java)
            authToken = AppSettings.getString(this, "authToken")
        }
        sp = PreferenceManager.getDefaultSharedPreferences(this)
        preferences = sp
        cookieWhitelist = CookieWhitelist(applicationContext)
        val downloadDone = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        if (android.os.Build.VERSION.SDK_INT >= 33) registerReceiver(downloadDoneReceiver, downloadDone, RECEIVER_EXPORTED)
        else registerReceiver(downloadDoneReceiver, downloadDone)
        // The sign-in link's WhatsApp id (HandleIntentActivityNew) signs in on the sign-in screen.
        intent.getStringExtra("waid")?.let { startActivity(Intent(this, AuthBaseFragment::class.java).putExtra("waid", it)) }
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)!!
        BrowserWebView.browserController = this
        BrowserWebView.progressObserver = BrowserWebView.ProgressObserver { progress ->
            // Values above 100 mark the load as finished
            progressBar.progress = progress
            progressBar.visibility = if (progress > 100) View.GONE else View.VISIBLE
            if (progress > 100) currentTab?.let { recordVisit(it) }
        }
        urlEditText = binding.appBar.searchInput
        searchInput = urlEditText
        toolbarContainer = binding.appBar.root
        urlEditText!!.setOnEditorActionListener(UrlBarEditorListener(this))
        urlView = urlEditText
        searchBox = urlEditText
        urlKeyListener = urlEditText!!.keyListener
        suggestionsList = findViewById(R.id.rv_suggestions)
        omniBoxTab = binding.appBar.root
        menuButton = findViewById(R.id.iv_menu)
        urlEditText!!.addTextChangedListener(UrlTextWatcher(this, binding))
        urlEditText!!.onFocusChangeListener = SearchBoxFocusChangeListener(this, 0)
        homeViewModel.suggestions.observe(this) { showSuggestions(it) }
        blockListManager = BlockListManager(applicationContext)
        findViewById<View>(R.id.iv_site_settings)!!.setOnClickListener { showSiteSettings() }
        findViewById<View>(R.id.iv_site_settings)!!.setOnLongClickListener(SettingsLongClickListener(this))
        findViewById<View>(R.id.iv_find)!!.setOnClickListener { showFindInPage() }
        findViewById<View>(R.id.iv_voice)!!.setOnClickListener(MultiActionClickListener(this, 0))
        binding.appBar.root.setOnTouchListener(ToolbarGestureListener(this, this))
        findViewById<View>(R.id.bottom_bar)!!.setOnTouchListener(NavGestureListener(this, this))
        orientationListener.enable()
        findViewById<EditText>(R.id.find_input)!!.addTextChangedListener(FindTextWatcher(this))
        findViewById<View>(R.id.find_next)!!.setOnClickListener(ClickHandler(this, 0))
        findViewById<View>(R.id.find_prev)!!.setOnClickListener(ActionClickListener2(this, 0))
        binding.appBar.backIcon.setOnClickListener(ActivityClickListener(this, 0))
        binding.appBar.clearIcon.setOnClickListener(ToolbarClickListener(this, 0))
        findViewById<View>(R.id.iv_overflow)!!.setOnClickListener { showOverflow() }
        findViewById<View>(R.id.tv_signed_out)!!.setOnClickListener(AuthClickListener(this, 0))
        findViewById<View>(R.id.tab_new)!!.setOnLongClickListener(BrowserLongClickListener2(this, 0))
        findViewById<View>(R.id.find_close)!!.setOnClickListener { closeFindInPage() }
        binding.pager.registerOnPageChangeCallback(BottomNavPageListener(this))
        supportFragmentManager.addOnBackStackChangedListener {
            // Back from an opened fragment shows the page again, unless the home page is under it.
            if (supportFragmentManager.backStackEntryCount == 0 && supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
                currentTab?.visibility = View.VISIBLE
            }
        }
        (binding as NavDrawerBinding).cardView4.setOnLongClickListener(TabLongClickListener(this, 0))

        tabContainer = binding.contentFrame
        TabManager.context = applicationContext
        // The tabs' views belong to this screen, so tabs of an earlier one are gone.
        TabManager.tabs.clear()
        tabAdapter = TabAdapter(this)
        findViewById<RecyclerView>(R.id.tab_list)!!.apply {
            layoutManager = LinearLayoutManager(this@NewBrowserActivity)
            adapter = tabAdapter
        }
        findViewById<View>(R.id.tab_new)!!.setOnClickListener(NewTabClickListener(this, 2))
        findViewById<View>(R.id.tab_new_incognito)!!.setOnClickListener(IncognitoTabClickListener(this, 1))
        findViewById<View>(R.id.tab_switch_list)!!.setOnClickListener {
            if (tabAdapter!!.incognito) showNormalTabs() else showIncognitoTabs()
        }
        findViewById<View>(R.id.tab_more)!!.setOnClickListener { showTabMenu(it) }
        findViewById<View>(R.id.tab_done)!!.setOnClickListener { closeTabManager() }
        findViewById<View>(R.id.nav_files)!!.setOnClickListener(MenuClickListener(this, 2))
        // The overview's bottom bar: the tabs (gridContainer) or the start sites, bookmarks and history lists.
        gridContainer = findViewById(R.id.tab_list)
        overviewIcon = findViewById(R.id.overview_icon)!!
        bottomBar = findViewById(R.id.overview_bar)!!
        bottomBar.setItemListener(ViewModeMenuListener(this, findViewById(R.id.overview_list), AtomicInteger()))

        // The tabs of the last run (TabRunnable and SessionHelper keep them in tabsCache), else one new tab.
        val cachedTabs = Gson().fromJson(AppSettings.getString(this, "tabsCache").ifEmpty { "[]" }, Array<TabsEntity>::class.java)
        for (entity in cachedTabs) addTab(entity.isPrivate == true, entity).let { tab -> entity.path?.takeIf { it.isNotEmpty() }?.let { tab.loadUrl(it) } }
        if (TabManager.size() == 0) openDefaultTab()
        showTab(TabManager.get(0))
        // A page sent by another app (handleIntent) shows in place of the home page.
        if (savedInstanceState == null && intent?.action !in setOf(Intent.ACTION_VIEW, "postLink")) openHomePage()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(mapOf("panda_quick_access" to QUICK_ACCESS_DEFAULT))
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, TaskResultHandler(this, remoteConfig))
        handleIntent(intent)
        applyAppearance()
        bookmarkedColor = ContextCompat.getColor(this, R.color.purple_dark)
        defaultColor = ContextCompat.getColor(this, R.color.dark_grey)
        iconColor = defaultColor
        highlightColor = bookmarkedColor
        binding.navigation.iconOne.setOnLongClickListener(BrowserLongClickListener2(this, 1))
        binding.navigation.iconTwo.setOnClickListener(ToolbarClickListener2(this, binding.navigation, 0))
        binding.navigation.iconOne.setOnClickListener(BookmarkClickListener(this, binding.navigation, 0))
        homeViewModel.itemCount.observe(this, MultiEventListener(this))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /** What other screens send: ShareActivity's shared text ("postLink") or a VIEW intent's URL, each in a new tab. */
    private fun handleIntent(intent: Intent?) {
        when (intent?.action) {
            "postLink" -> intent.getStringExtra(Intent.EXTRA_TEXT)?.let {
                openNewTab()
                performSearch(it)
            }
            Intent.ACTION_VIEW -> intent.dataString?.let {
                openNewTab()
                currentTab?.loadUrl(it)
            }
        }
    }

    /** Loads the text in the current tab: as is when it is a URL, otherwise as a search. */
    fun performSearch(query: String) {
        closeHomePage()
        val text = query.trim()
        currentTab?.loadUrl(if (URLUtil.isValidUrl(text)) text else ViewUtils.toSearchUrl(this, text))
    }

    /** The server's suggestions for the typed text, after the recent searches that match it; a pick loads it. */
    private fun showSuggestions(words: List<String>) = lifecycleScope.launch {
        val query = lastQuery
        val items: MutableList<SyncItem?> = ArrayList(withContext(Dispatchers.IO) { SyncRequestBuilder(this@NewBrowserActivity).load(query) })
        for (word in words) items.add(SyncItem(word, ViewUtils.toSearchUrl(this@NewBrowserActivity, word)))
        val activity = this@NewBrowserActivity
        suggestionsList!!.adapter = SuggestionAdapter(items, activity)
        suggestionsList!!.onItemClickListener = ListItemClickListener(activity, items)
        suggestionsList!!.onItemLongClickListener = SearchResultLongClickListener(activity)
    }

    fun currentWebView(): BrowserWebView = ninjaWebView

    /** A link's menu: open in a new, background or incognito tab, download, share, open outside, save, open. */
    fun showContextMenu(url: String, title: String, type: Int, incognito: Boolean) {
        val view = View.inflate(this, R.layout.dialog_grid, null)
        view.findViewById<View>(R.id.dialog_options).visibility = View.GONE
        val dialog = DialogBuilder(this).setTitle(url).setView(view).create()
        val grid = view.findViewById<GridView>(R.id.dialog_grid)
        val items = listOf(R.string.menu_open_new_tab, R.string.menu_open_background_tab, R.string.menu_open_incognito_tab,
            R.string.menu_download, R.string.menu_share, R.string.menu_open_with, R.string.menu_save_as, R.string.menu_open)
        grid.adapter = DialogItemAdapter(this, items.map { DialogItem(getString(it), 0) })
        grid.onItemClickListener = ContextMenuItemClickListener(dialog, this, url, title)
        dialog.show()
    }

    /** Opens the URL in a new tab: on screen (foreground) or behind the current one, normal or incognito. */
    fun openTab(title: String, url: String, foreground: Boolean, incognito: Boolean, referrer: String?, parent: Any?) {
        val shown = currentTab
        val tab = addTab(incognito)
        tab.loadUrl(url)
        if (foreground) showTab(tab) else shown?.let { showTab(it) }
        tabAdapter?.refresh()
    }

    fun openLink(title: String, url: String) {
        currentTab?.loadUrl(url)
    }

    /** The link goes to the downloader's dialog. */
    fun startDownload(title: String, url: String) {
        DownloadDialogFragment.newInstance(url, null, null, null, 0).show(supportFragmentManager, "Download Dialog")
    }

    fun shareLink(url: String) {
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), null))
    }

    /** The site's settings: each chip flips its pref for the tab's profile; long presses explain them; Block site. */
    fun showSiteSettings() {
        val view = View.inflate(this, R.layout.dialog_site_settings, null)
        val status = view.findViewById<TextView>(R.id.site_setting_status)
        val dialog = DialogBuilder(this).setTitle(R.string.site_settings).setView(view).create()
        fun chip(id: Int, key: String) = view.findViewById<Chip>(id).also { it.tag = key; it.isChecked = SiteSettingChips.isOn(currentTab!!, key) }
        val adBlock = chip(R.id.chip_ad_block, "_adBlock"); val saveData = chip(R.id.chip_save_data, "_saveData")
        val fingerprint = chip(R.id.chip_fingerprint, "_fingerPrintProtection"); val cookies = chip(R.id.chip_cookies, "_cookies")
        val popups = chip(R.id.chip_popups, "_javascriptPopUp"); val camera = chip(R.id.chip_camera, "_camera")
        val dom = chip(R.id.chip_dom, "_dom"); val images = chip(R.id.chip_images, "_images")
        val javascript = chip(R.id.chip_javascript, "_javascript"); val location = chip(R.id.chip_location, "_location")
        val microphone = chip(R.id.chip_microphone, "_microphone")
        adBlock.setOnClickListener(AdBlockChipClickListener(this, status, adBlock, saveData, fingerprint, cookies))
        saveData.setOnClickListener(SaveDataChipClickListener(this, status, adBlock, saveData, fingerprint, cookies))
        fingerprint.setOnClickListener(FingerprintChipClickListener(this, status, adBlock, saveData, fingerprint, cookies))
        cookies.setOnClickListener(CookiesChipClickListener(this, status, adBlock, saveData, fingerprint, cookies))
        popups.setOnClickListener(JavascriptChipClickListener(this, status, popups, camera, dom, images))
        camera.setOnClickListener(CameraFilterClickListener(this, status, popups, camera, dom, images))
        dom.setOnClickListener(DomFilterClickListener(this, status, popups, camera, dom, images))
        images.setOnClickListener(ImagesFilterClickListener(this, status, popups, camera, dom, images))
        javascript.setOnClickListener(JavascriptFilterClickListener(this, status, javascript, location, microphone, null))
        location.setOnClickListener(LocationChipClickListener(this, status, javascript, location, microphone, null))
        microphone.setOnClickListener(MicrophoneChipClickListener(this, status, javascript, location, microphone, null))
        adBlock.setOnLongClickListener(AdBlockTooltipListener(this)); saveData.setOnLongClickListener(SaveDataTooltipListener(this))
        fingerprint.setOnLongClickListener(FingerprintTooltipListener(this)); cookies.setOnLongClickListener(ToastLongClickListener4(this))
        popups.setOnLongClickListener(ToastLongClickListener2(this)); camera.setOnLongClickListener(ToastLongClickListener3(this))
        dom.setOnLongClickListener(ToolbarLongClickListener(this)); images.setOnLongClickListener(ToolbarTooltipListener(this))
        javascript.setOnLongClickListener(BrowserLongClickListener(this)); location.setOnLongClickListener(ActivityLongClickListener(this))
        microphone.setOnLongClickListener(ToastLongClickListener(this, 0))
        val block = view.findViewById<View>(R.id.block_site)
        block.setOnClickListener(SiteBlockClickListener(this, currentTab?.url ?: "", dialog))
        block.setOnLongClickListener(ToastLongClickListener(this, 1))
        view.findViewById<View>(R.id.cookie_whitelist).setOnClickListener(DialogClickListener(this, currentTab?.url ?: "", dialog, 0))
        // The site-settings icon shows whether a setting was changed.
        val icon = findViewById<android.widget.ImageView>(R.id.iv_site_settings)!!
        dialog.setOnDismissListener { icon.post(MultiActionRunnable(this, icon, 0)) }
        dialog.show()
    }

    /** Voice search: the recognizer's words load as a search (MultiTaskCallback). */
    @JvmField val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiTaskCallback(this, 0))

    /** Set on each orientation reading (OrientationListener). */
    @JvmField var orientationChanged = false

    private val orientationListener by lazy { OrientationListener(this, this) }

    override fun onDestroy() {
        orientationListener.disable()
        unregisterReceiver(downloadDoneReceiver)
        if (BrowserWebView.browserController === this) {
            BrowserWebView.browserController = null
            BrowserWebView.progressObserver = BrowserWebView.ProgressObserver { }
            synchronized(TabManager::class.java) { TabManager.tabs.clear() }
        }
        super.onDestroy()
    }

    /** A swipe on the URL bar or the bottom bar runs the action its setting names (pref, else its default). */
    fun performGesture(gesture: String) {
        when (PreferenceManager.getDefaultSharedPreferences(this).getString(gesture, GESTURES[gesture])) {
            "back" -> if (ninjaWebView.canGoBack()) ninjaWebView.goBack()
            "forward" -> if (ninjaWebView.canGoForward()) ninjaWebView.goForward()
            "reload" -> ninjaWebView.reload()
            "new_tab" -> openNewTab()
            "tabs" -> openTabOverview()
        }
    }

    /** Find in page: the find bar takes the place of the URL bar; typing highlights the matches in the tab. */
    fun showFindInPage() {
        binding.appBar.root.visibility = View.GONE
        findCachedViewById(R.id.find_bar)!!.visibility = View.VISIBLE
        findCachedViewById(R.id.find_input)!!.requestFocus()
    }

    fun closeFindInPage() {
        (findCachedViewById(R.id.find_input) as EditText).setText("")
        currentTab?.clearMatches()
        findCachedViewById(R.id.find_bar)!!.visibility = View.GONE
        binding.appBar.root.visibility = View.VISIBLE
    }

    /** The URL bar shows the current page's title. */
    fun restoreTitle() {
        urlEditText?.setText(currentTab?.title ?: "")
    }

    private fun addTab(incognito: Boolean, entity: TabsEntity = TabsEntity("", "", null, if (incognito) "incognito" else "standard", incognito)): BrowserWebView {
        val tab = BrowserWebView(this, this)
        tab.setEntity(entity)
        tab.setPredecessor(currentTab)
        tab.titleObserver = BrowserWebView.TitleObserver { title ->
            if (tab.isForeground && urlEditText?.hasFocus() != true) urlEditText?.setText(title ?: "")
        }
        tab.setDownloadListener(DownloadStartListener(this))
        // A long press on a link opens its menu.
        tab.setOnLongClickListener {
            val hit = tab.hitTestResult
            val link = hit.type == WebView.HitTestResult.SRC_ANCHOR_TYPE || hit.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
            if (link && hit.extra != null) showContextMenu(hit.extra!!, hit.extra!!, hit.type, isIncognito)
            link
        }
        tab.visibility = View.GONE
        tabContainer!!.addView(tab, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        tabEntities.add(tab.getEntity())
        synchronized(TabManager::class.java) { TabManager.tabs.add(tab) }
        SessionHelper.refresh()
        return tab
    }

    /** Opens a normal tab in the background; with no tabs left this is the tab that remains. */
    fun openDefaultTab() {
        addTab(false)
    }

    fun openNewTab() {
        showTab(addTab(false))
        tabAdapter?.refresh()
    }

    fun openIncognitoTab() {
        showTab(addTab(true))
        tabAdapter?.refresh()
    }

    /** Puts the tab on screen. */
    fun showTab(tab: TabController) {
        currentTab?.isForeground = false
        for (other in TabManager.tabs) other.getAlbumView().visibility = View.GONE
        val webView = tab as BrowserWebView
        webView.visibility = View.VISIBLE
        webView.isForeground = true
        currentTab = webView
        isIncognito = webView.getEntity().isPrivate == true
        restoreTitle()
    }

    /** Closes the tab; the tab it came from, or the one now at its place, shows. */
    fun closeTab(tab: TabController) {
        TabRunnable(tab, this, 0).run()
    }

    /** One tab or none is left: the overview closes on it. */
    fun onLastTab() {
        closeTabManager()
    }

    /** The tab overview, on the normal or incognito list as the current tab is. */
    fun openTabOverview() {
        if (isIncognito) showIncognitoTabs() else showNormalTabs()
        findCachedViewById(R.id.tab_overview)?.visibility = View.VISIBLE
        // The list on the overview's bar loads again, so it shows what changed since.
        bottomBar.selectedItemId = bottomBar.selectedItemId
    }

    fun closeTabManager() {
        findCachedViewById(R.id.tab_overview)?.visibility = View.GONE
    }

    fun showNormalTabs() = showTabList(false)

    fun showIncognitoTabs() = showTabList(true)

    private fun showTabList(incognito: Boolean) {
        findCachedViewById(R.id.normal_select)?.visibility = if (incognito) View.GONE else View.VISIBLE
        findCachedViewById(R.id.incognito_select)?.visibility = if (incognito) View.VISIBLE else View.GONE
        tabAdapter!!.incognito = incognito
        tabAdapter!!.refresh()
    }

    /** The overview's card: new tab, new incognito tab, close all. */
    private fun showTabMenu(anchor: View) {
        val menu: BrowserMenuBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_tabs_more_options, null, false)
        val window = PopupWindow(menu.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        menu.setListener(TabManagerActions(this, window))
        menu.executePendingBindings()
        window.showAsDropDown(anchor)
    }

    override fun showCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        customView = view
        customViewCallback = callback
        (window.decorView as FrameLayout).addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun hideCustomView() {
        customView?.let { (window.decorView as FrameLayout).removeView(it) }
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }

    override fun showFileChooser(callback: ValueCallback<Array<Uri>>) {
        fileCallback?.onReceiveValue(null)
        fileCallback = callback
        fileChooser.launch("*/*")
    }

    /** Shows the fragment, with the bundle as its arguments, in place of the page; Back returns. */
    fun openFragment(fragment: Fragment, bundle: Bundle?) {
        fragment.arguments = bundle
        currentTab?.visibility = View.GONE
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit()
    }

    /** Page 1 is the file-manager page, shown like the other fragments in place of the page. */
    fun showPage(page: Int) {
        if (page == 1) openFragment(FileManagerFragment(), null)
    }

    /** The file-manager page's storage access: all-files access on API 30+, else read and write. */
    fun hasStoragePermission() = StoragePermissions.hasStoragePermission(this)

    fun isStoragePermissionGranted() = hasStoragePermission()

    fun requestStoragePermission() = StoragePermissions.showStoragePermissionDialog(this)

    /** A folder shortcut was tapped: without storage access, access is asked for. */
    fun onFileManagerAction() {
        if (!hasStoragePermission()) requestStoragePermission()
    }

    /** The bottom bar's forward and back buttons show dimmed when there is no page to go to. */
    fun updateNavButtons(canGoForward: Boolean, canGoBack: Boolean) {
        binding.homeIcon.alpha = if (canGoForward) 1f else 0.4f
        binding.reloadIcon.alpha = if (canGoBack) 1f else 0.4f
    }

    /** Closes the overflow menu. */
    fun dismissMenu() {
        overflowDialog?.cancel()
    }

    /** AuthClickListener's other kind (no view of this screen carries it): the menu opens. */
    fun onToolbarButtonClick() = onMenuButtonClick()

    /**
     * The page's overflow menu: four pages of entries, picked on its bar (TabGridVisibilityListener):
     * save (favourite, shortcut, bookmark, PDF, share, copy), link (download, post URL, share, open
     * with), tab (the link menu's entries for the page) and tools.
     */
    fun showOverflow() {
        val url = currentTab?.url ?: return
        val title = currentTab?.title ?: url
        val view = View.inflate(this, R.layout.dialog_overflow, null)
        val dialog = DialogBuilder(this).setView(view).create()
        overflowDialog = dialog
        fun grid(id: Int, items: List<Int>, listener: AdapterView.OnItemClickListener) = view.findViewById<GridView>(id).also {
            it.adapter = DialogItemAdapter(this, items.map { text -> DialogItem(getString(text), 0) })
            it.onItemClickListener = listener
        }
        val save = grid(R.id.overflow_grid_save, listOf(R.string.menu_favourite, R.string.menu_shortcut, R.string.menu_bookmark,
            R.string.menu_print_pdf, R.string.menu_share, R.string.menu_copy_link), OverflowMenuItemListener(dialog, this, url, title))
        val link = grid(R.id.overflow_grid_link, listOf(R.string.menu_download, R.string.menu_post_url, R.string.menu_share_link,
            R.string.menu_open_with), OverflowMenuItemClickListener(dialog, this, title, url))
        val tab = grid(R.id.overflow_grid_tab, listOf(R.string.menu_open_new_tab, R.string.menu_open_background_tab, R.string.menu_open_incognito_tab,
            R.string.menu_download, R.string.menu_share, R.string.menu_open_with, R.string.menu_save_as, R.string.menu_open),
            ContextMenuItemClickListener(dialog, this, url, title))
        val tools = grid(R.id.overflow_grid_tools, listOf(R.string.find_in_page, R.string.site_settings, R.string.menu_desktop_site,
            R.string.menu_search_engine)) { _, _, position, _ ->
            when (position) {
                0 -> { dialog.cancel(); showFindInPage() }
                1 -> { dialog.cancel(); showSiteSettings() }
                2 -> ToolbarClickListener2(this, binding.navigation, 0).onClick(binding.navigation.iconTwo)
                else -> { dialog.cancel(); ActivityClickListener(this, 0).onClick(binding.appBar.backIcon) }
            }
        }
        view.findViewById<BottomBar>(R.id.overflow_bar).setItemListener(TabGridVisibilityListener(save, link, tab, tools))
        dialog.show()
    }

    /** A home-screen shortcut that opens the URL in this browser (a VIEW intent opens it in a new tab). */
    fun createShortcut(title: String, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url), this, NewBrowserActivity::class.java)
        val shortcut = ShortcutInfoCompat.Builder(this, url).setShortLabel(title.ifEmpty { url })
            .setIcon(IconCompat.createWithResource(this, R.drawable.icon)).setIntent(intent).build()
        ShortcutManagerCompat.requestPinShortcut(this, shortcut, null)
    }

    /** Opens the URL in a new tab: on screen (foreground) or behind, normal or incognito (the post URL's page). */
    fun addLink(title: String, url: String, foreground: Boolean, incognito: Boolean) =
        openTab(title, url, foreground, incognito, null, null)

    /** The tab overview's row (ActionClickListener2(1)): the tab shows, the overview closes. */
    fun showAlbum(tab: TabController) = showTab(tab)

    fun hideOverview() = closeTabManager()

    /** The screens under the page: the home page, when it shows (RunnableTask(0) shows the profile image on it). */
    val fragmentList: List<Fragment?> get() = listOf(homeFragment)

    fun onMenuButtonClick() {
        menuRequested = true
        showMenu()
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    override fun getDefaultViewModelCreationExtras(): CreationExtras = SavedStateExtras.of(this)

    /** A findViewById that remembers the views it found. */
    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    fun getWebView(): BrowserWebView = ninjaWebView

    fun navigateBack() {
        ninjaWebView.goBack()
    }

    /** Shows the home screen in place of the page. */
    fun openHomePage() {
        ninjaWebView.visibility = View.GONE
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, HomeFragment()).commit()
    }

    /** Puts tab [index] of the tab list on screen. */
    fun selectTab(index: Int) = showTab(TabManager.get(index))

    /** Closes the pages opened over the browser and shows the home page. */
    fun openHomeScreen() {
        switchToBrowser()
        openHomePage()
    }

    /** The app's Room database: bookmarks, history, downloads. */
    val database: AppDatabase get() = homeViewModel.dataSource.database

    /** A finished page load goes into history (OpenBrowserAction). */
    private fun recordVisit(tab: BrowserWebView) {
        val url = tab.url ?: return
        homeViewModel.viewModelScope.launch(Dispatchers.IO, block = OpenBrowserAction(this, url, tab.title ?: url))
    }

    /** The overflow menu's bookmark entry: bookmarks the page on screen. */
    fun addBookmark() {
        val tab = currentTab ?: return
        val url = tab.url ?: return
        val title = tab.title ?: url
        val model = homeViewModel
        model.viewModelScope.launch(Dispatchers.IO) { InsertBookmarkAction(model, url, title)() }
    }

    /** The menu's pages: 2 history, 3 bookmarks, 4 downloads, 6 settings. */
    fun openScreen(screen: Int) = navigateTo(screen)

    /** A page by number (0 the browser, 2 history, 3 bookmarks, 4 downloads, 5 appearance, 6 settings) over the browser. */
    fun navigateTo(screen: Int) {
        when (screen) {
            0 -> switchToBrowser()
            2 -> openFragment(HistoryFragment(), null)
            3 -> openFragment(BookmarkFragment(), null)
            4 -> openFragment(DownloadFragment(), null)
            5 -> openFragment(AppearanceFragment(), null)
            6 -> openFragment(SettingsFragment(), null)
        }
    }

    /**
     * The colour saved on the Appearance page (pref themeId) tints the status bar; a restart from
     * that page (IS_FROM_APPEARANCE) shows it again.
     */
    private fun applyAppearance() {
        val themeId = PreferenceManager.getDefaultSharedPreferences(this).getInt("themeId", 0)
        ThemeColors.themeColors.firstOrNull { it.id == themeId }?.let {
            window.statusBarColor = ContextCompat.getColor(this, it.darkColor)
        }
        if (intent.getBooleanExtra("IS_FROM_APPEARANCE", false)) navigateTo(5)
    }

    /** Closes the pages opened over the browser; the tab on screen shows. */
    fun switchToBrowser() {
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        currentTab?.visibility = View.VISIBLE
    }

    /** The home page, when it shows in place of the page. */
    val homeFragment: HomeFragment? get() = supportFragmentManager.findFragmentById(R.id.fragment_container) as? HomeFragment

    /** Takes the home page away and shows the current tab's page. */
    fun closeHomePage() {
        homeFragment?.let { supportFragmentManager.beginTransaction().remove(it).commitNow() }
        currentTab?.visibility = View.VISIBLE
    }

    /** Back on the home page (its search closed) asks through the exit sheet whether to leave. */
    override fun onBackPressed() {
        val home = homeFragment
        if (home != null && supportFragmentManager.backStackEntryCount == 0) {
            if (HomeFragment.isSearchExpanded) home.toggleAnimation()
            else ExitDialogFragment().also { it.exitListener = exitListener }.show(supportFragmentManager, "exit")
            return
        }
        super.onBackPressed()
    }

    /** The exit sheet's answer: Exit closes the browser, Minimize puts it in the background. */
    private val exitListener = object : ExitListener {
        override fun onExit(minimize: Boolean) {
            if (!minimize) finish() else moveTaskToBack(true)
        }
    }

    fun showRecentTabs() = openTabOverview()

    /** The menu's desktop-site switch: the tabs ask for pages with a desktop user agent (no "Mobile"). */
    inner class BrowserSettings {
        var desktopSite = false
            set(value) {
                field = value
                for (tab in TabManager.tabs) (tab as BrowserWebView).settings.userAgentString =
                    if (value) WebSettings.getDefaultUserAgent(this@NewBrowserActivity).replace(" Mobile", "") else null
                currentTab?.reload()
            }
    }

    val browserSettings = BrowserSettings()

    /** The page, not the home page, shows before a URL loads in it. */
    fun prepareWebView() = closeHomePage()

    /** Hides the profile panel and the overlay behind it. */
    fun hideAuthPanel() {
        findCachedViewById(R.id.profile_panel)?.visibility = View.GONE
        findCachedViewById(R.id.overlay)?.visibility = View.GONE
    }

    /** Closes the profile panel and opens the menu dialog. */
    /** The action button (ClickDispatcher kind 0) opens the menu. */
    fun onActionButtonClicked() = showMenu()

    fun showMenu() {
        hideAuthPanel()
        HomeMenuDialogFragment().show(supportFragmentManager, "home_menu")
    }

    /** A tap on the tabs card closes the profile panel and opens the tab overview. */
    fun onCardViewClick() {
        hideAuthPanel()
        openTabOverview()
    }

    /** The download service's connection, through which the downloads list cancels a download. */
    val downloadService by lazy { DownloadServiceConnection(this) }

    override fun onResume() {
        super.onResume()
        downloadService.onResume()
        profileImage = loggedUser?.profilePicture?.mediaUrl
        if (profileImage != null) homeFragment?.view?.post(RunnableTask(this, 0))
    }

    override fun onPause() {
        downloadService.onPause()
        super.onPause()
    }

    /** Loads [url] in [webView], or in the page's web view when null. */
    fun loadUrl(webView: BrowserWebView?, url: String) = (webView ?: ninjaWebView).loadUrl(url)

    // The overview's lists (ViewModeMenuListener): the list on screen, its title and adapter.
    @JvmField var overviewTitle = ""
    lateinit var overviewIcon: ImageView
    @JvmField var gridContainer: View? = null
    lateinit var bottomBar: BottomBar
    @JvmField var listFilter = false
    @JvmField var bookmarkFilterEnabled = false
    @JvmField var bookmarkFilter = 0L
    lateinit var adapter: BaseSuggestionAdapter
    @JvmField val context: Context = this
    @JvmField val activity: NewBrowserActivity = this
    /** The build variant: the edit dialog's icon card shows only in "dev". */
    @JvmField var variant = "release"
    /** The icon of the overview row being edited. */
    @JvmField var recordShortcut = 0

    fun showBookmarkMenu(title: String, url: String, adapter: BaseSuggestionAdapter, list: ArrayList<*>, position: Int) =
        showItemOptions(title, url, adapter, list, position)

    /** A long press on an overview row: open in a new, background or incognito tab, share, delete, edit. */
    fun showItemOptions(title: String, url: String, adapter: BaseSuggestionAdapter, list: ArrayList<*>, position: Int) {
        val view = View.inflate(this, R.layout.dialog_grid, null)
        view.findViewById<View>(R.id.dialog_options).visibility = View.GONE
        val dialog = DialogBuilder(this).setTitle(title).setView(view).create()
        val grid = view.findViewById<GridView>(R.id.dialog_grid)
        val items = listOf(R.string.open_in_new_tab, R.string.record_open_background, R.string.open_in_incognito_tab,
            R.string.record_share, R.string.delete, R.string.record_edit)
        grid.adapter = DialogItemAdapter(this, items.map { DialogItem(getString(it), 0) })
        grid.onItemClickListener = RecordItemClickListener(dialog, this, url, title, list, position, adapter)
        dialog.show()
    }

    /** The overview row's share entry. */
    fun handleRecord(title: String, url: String) = shareLink(url)

    /** A row opened from the overview: the page shows. */
    /** After a list row loads its page in the current tab: the overview and the home page close over it. */
    fun refreshUi() {
        closeTabManager()
        closeHomePage()
    }

    /**
     * The tabs menu's three actions.
     */
    interface BrowserMenuListener {
        fun onOpenClicked()
        fun onResetClicked()
        fun onClearClicked()
    }

    /** Told what the exit sheet chose. */
    interface ExitListener {
        fun onExit(minimize: Boolean)
    }

    companion object {
        /** The gestures' default actions. */
        private val GESTURES = mapOf(
            "setting_gesture_tb_right" to "back", "setting_gesture_tb_left" to "forward", "setting_gesture_tb_down" to "reload",
            "setting_gesture_tabButton" to "new_tab", "setting_gesture_nav_right" to "back", "setting_gesture_nav_left" to "forward", "setting_gesture_nav_up" to "tabs"
        )

        /** The signed-in user and its token, or null when signed out. */
        @JvmField var loggedUser: User? = null
        @JvmField var authToken: String? = null
        /** The signed-in user's picture URL, which the home page shows (RunnableTask(0)). */
        @JvmField var profileImage: String? = null

        /** The remote config's default quick-access tiles (a JSON list of QuickAccessObjects). */
        const val QUICK_ACCESS_DEFAULT = """[{"rank":0,"brand":"Google","url":"google.com"},""" +
            """{"rank":1,"brand":"Wikipedia","url":"wikipedia.org"},{"rank":2,"brand":"YouTube","url":"youtube.com"}]"""
    }
}
