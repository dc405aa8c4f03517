package com.calvetec.browser.ui.onboarding

import app.browser.listeners.ClickDispatcher
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.graphics.Color
import com.calvetec.browser.R
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdCache
import app.ads.NativeAdFactory
import app.ads.SdkInitializer
import app.ads.SplashAdCallback
import app.binding.WebViewBinding
import app.network.NetworkHelper
import app.onboarding2.HiltBaseActivity
import app.onboarding2.LanguageAdapter
import app.onboarding2.LanguageSelectionListener
import app.onboarding2.PrivacyPolicyLinkAction
import app.onboarding2.SplashAnimatorListener
import app.onboarding2.SplashBackCallback
import app.onboarding2.SplashEventHandler
import app.onboarding2.SplashProgressListener
import app.onboarding2.TermsLinkAction
import app.onboarding2.acceptTerms
import app.onboarding2.detectCountry
import app.onboarding2.switchAnimation
import app.ui.ClickableColorSpan
import app.ui.files.FragmentObserver
import appupdate.UpdateResultListener
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.calvetec.browser.data.model.languages.Language
import com.calvetec.browser.foss.activity.NewBrowserActivity

/**
 * The launcher: plays the intro animation, then the loading animation with the top bar; onboarding
 * (terms, languages, guest login) runs here before the browser opens.
 */
class SplashActivity : HiltBaseActivity<WebViewBinding>(), LanguageSelectionListener {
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
        viewModel.languages.observe(this, FragmentObserver(this, 1))
        viewModel.userState.observe(this, SplashEventHandler(this))
        showTerms()
        binding.button.setOnClickListener { lifecycleScope.launch { acceptTerms() } }
        binding.continueButton.setOnClickListener(ClickDispatcher(this, 3))
        // Ads start (no consent form is served here); then the splash interstitial is asked for,
        // and the browser waits until it is dismissed or none came (SplashAdCallback). The soft and
        // hard updates start Play's flow themselves (UpdateInfoListener): no update has nothing to start.
        NativeAdFactory.updateResultListener = UpdateResultListener { Log.d("checkUpdate", it.name) }
        NativeAdFactory.initialize(SdkInitializer(AdCache.holders ?: HashMap<String, List<String>>(), application, layoutInflater, packageName,
            AD_CONFIG_MAX_AGE_SECONDS, { NativeAdFactory.loadSplashInterstitial(this, SplashAdCallback(this), 5000L) }, this, binding.root, null))
        lifecycleScope.launch {
            switchAnimation()
            if (skipOnboarding) {
                // Logged in before: the progress runs to 100%, then the browser opens.
                binding.progressLayout.visibility = View.VISIBLE
                ValueAnimator.ofInt(0, 100).apply {
                    duration = 1500
                    addUpdateListener(SplashProgressListener(this@SplashActivity))
                }.start()
            } else {
                binding.secondInnerLayout.visibility = View.VISIBLE
            }
        }
    }

    /** The terms text, its two links opening in the splash's web view. */
    private fun showTerms() {
        val text = SpannableString(getString(R.string.terms_text))
        val terms = text.indexOf("Terms")
        val privacy = text.indexOf("Privacy")
        text.setSpan(ClickableColorSpan(Color.parseColor("#1565C0"), TermsLinkAction(this)), terms, terms + 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ClickableColorSpan(Color.parseColor("#1565C0"), PrivacyPolicyLinkAction(this)), privacy, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.secondCompatTextView.text = text
        binding.secondCompatTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Terms accepted and languages loaded: the language cards and Continue replace the terms. */
    fun showLanguages() {
        binding.secondInnerLayout.visibility = View.GONE
        binding.loadingAnimation.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = LanguageAdapter(languages, this)
        binding.recyclerView.visibility = View.VISIBLE
        binding.continueButton.visibility = View.VISIBLE
    }

    override fun onLanguageSelected(language: Language) {
        selectedLanguage = language
    }

    fun openBrowser() {
        startActivity(Intent(this, NewBrowserActivity::class.java))
        finish()
    }

    companion object {
        @JvmField val DEFAULT_INDEX = 0
        const val AD_CONFIG_MAX_AGE_SECONDS = 3600

        /** Shows the page in the splash screen's own web view; Back hides it again. */
        @JvmStatic
        fun showWebPage(activity: SplashActivity, uri: Uri) {
            activity.webViewVisible = true
            activity.binding.webView.visibility = View.VISIBLE
            activity.binding.webView.loadUrl(uri.toString())
        }
    }
}
