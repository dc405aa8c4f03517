package com.calvetec.browser.ui.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.WebViewBinding
import app.network.NetworkHelper
import app.onboarding2.HiltBaseActivity
import app.onboarding2.SplashAnimatorListener
import app.onboarding2.SplashBackCallback
import com.calvetec.browser.data.model.languages.Language
import com.calvetec.browser.foss.activity.NewBrowserActivity

/**
 * The launcher: plays the intro animation, then the loading animation with the top bar; onboarding
 * (terms, languages, guest login) runs here before the browser opens.
 */
class SplashActivity : HiltBaseActivity<WebViewBinding>() {
    lateinit var networkHelper: NetworkHelper

    @JvmField var signedIn = false
    @JvmField var languageReady = false
    @JvmField val languages = ArrayList<Language>()
    @JvmField var selectedLanguage: Language? = null
    @JvmField var skipOnboarding = false
    @JvmField var webViewVisible = false
    @JvmField var adDismissed = false

    val viewModel: OnboardingViewModel by lazy {
        ViewModelProvider(this)[OnboardingViewModel::class.java]
    }

    override fun inflateBinding(inflater: LayoutInflater) = WebViewBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, SplashBackCallback(this))
        binding.emptyAnimation.addAnimatorListener(SplashAnimatorListener(this))
        binding.emptyAnimation.playAnimation()
    }

    fun openBrowser() {
        startActivity(Intent(this, NewBrowserActivity::class.java))
        finish()
    }

    companion object {
        @JvmField val DEFAULT_INDEX = 0

        /** Shows the page in the splash screen's own web view; Back hides it again. */
        @JvmStatic
        fun showWebPage(activity: SplashActivity, uri: Uri) {
            activity.webViewVisible = true
            activity.binding.webView.visibility = View.VISIBLE
            activity.binding.webView.loadUrl(uri.toString())
        }
    }
}
