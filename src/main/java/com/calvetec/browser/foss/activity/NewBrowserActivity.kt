package com.calvetec.browser.foss.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.binding.BrowserActivityBinding
import com.calvetec.browser.R
import com.calvetec.browser.data.model.auth.User
import com.calvetec.browser.download.service.DownloadServiceConnection
import com.calvetec.browser.ui.fragment.HomeFragment
import com.calvetec.browser.ui.fragment.HomeViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import webview.BrowserWebView

/**
 * The browser's main screen, which the splash opens after onboarding. Its layout, activity_main,
 * is bound by NavDrawerBinding, which routes the bottom bar's clicks here.
 */
class NewBrowserActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private val viewCache = HashMap<Int, View?>()

    lateinit var binding: BrowserActivityBinding

    /** This screen as the Context that dialogs and helpers are built on. */
    @JvmField val activityContext: Context = this

    /** Where hints show as snackbars: the coordinator above the bottom bar. */
    lateinit var snackbarAnchor: View

    /** Set by the menu button just before showMenu. */
    @JvmField var menuRequested = false

    /** The page's web view, placed in the content frame on first use. */
    val ninjaWebView: BrowserWebView by lazy { BrowserWebView(this).also { binding.contentFrame.addView(it) } }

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
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    /** What activity 1.5+ gives view model factories (activity 1.2 here gives none); Hilt's factory needs them. */
    override fun getDefaultViewModelCreationExtras(): CreationExtras = MutableCreationExtras().apply {
        set(SAVED_STATE_REGISTRY_OWNER_KEY, this@NewBrowserActivity)
        set(VIEW_MODEL_STORE_OWNER_KEY, this@NewBrowserActivity)
    }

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

    /** Hides the profile panel and the overlay behind it. */
    fun hideAuthPanel() {
        findCachedViewById(R.id.profile_panel)?.visibility = View.GONE
        findCachedViewById(R.id.overlay)?.visibility = View.GONE
    }

    /** The menu dialog (HomeMenuDialogFragment) is not in the build yet, so only the profile panel closes. */
    fun showMenu() {
        hideAuthPanel()
    }

    /** The tabs screen is not in the build yet, so a tap on the tabs card only closes the profile panel. */
    fun onCardViewClick() {
        hideAuthPanel()
    }

    /** The download service's connection, through which the downloads list cancels a download. */
    val downloadService by lazy { DownloadServiceConnection(this) }

    /** Loads [url] in [webView], or in the page's web view when null. */
    fun loadUrl(webView: BrowserWebView?, url: String) = (webView ?: ninjaWebView).loadUrl(url)

    /**
     * The tabs menu's three actions.
     */
    interface BrowserMenuListener {
        fun onOpenClicked()
        fun onResetClicked()
        fun onClearClicked()
    }

    companion object {
        /** The signed-in user, or null when signed out. */
        @JvmField var currentUser: User? = null
    }
}
