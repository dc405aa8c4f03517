package app.ui.files

import analytics.Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.binding.BaseMenuBinding
import app.browser.listeners.ActionClickListener2
import app.browser.listeners.ActivityClickListener
import app.browser.listeners.ClickDispatcher
import app.browser.listeners.MultiActionClickListener
import app.browser.listeners.ScreenClickListener
import app.download.ui.ClickHandler
import app.onboarding2.LanguageAdapter
import app.onboarding2.LanguageSelectionListener
import com.calvetec.browser.R
import com.calvetec.browser.data.model.languages.Language
import com.calvetec.browser.data.model.settings.SettingsItemModel
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.calvetec.browser.ui.onboarding.OnboardingViewModel
import android.preference.PreferenceManager
import settings.AppSettings
import java.util.Locale

/**
 * Settings screen. Each switch row shows its stored preference and its toggle handler updates the
 * row's On/Off label and logs an analytics event.
 */
class SettingsFragment : HiltBaseFragment<BaseMenuBinding>() {
    override fun createBinding(): BaseMenuBinding = BaseMenuBinding.inflate(layoutInflater)
    var languages = ArrayList<Language>()
    var languageAdapter: LanguageAdapter? = null
    private val onboardingViewModel: OnboardingViewModel by viewModels()
    var selectedLanguage: Language? = null
    var languageSelectionOpen = false

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.toolbarTitle.text = getString(R.string.settings)
            toolbar.menuItem.setOnClickListener(ScreenClickListener(this@SettingsFragment, 3))

            // The item is set before the listener is attached, so any checked state applied by
            // setItem does not reach the handler below.
            switchDataSaving.setItem(SettingsItemModel(
                itemName = getString(R.string.data_saving),
                isChecked = getBooleanPreference("dataSaving", false)
            ))
            switchDataSaving.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                updateTextForState(isChecked, switchDataSaving.root.findViewById(R.id.tvSwitchCheck))
                logBooleanEvent("settings_datasavings", isChecked)
            }

            switchAdBlock.setItem(SettingsItemModel(
                itemName = getString(R.string.ad_blocking),
                isChecked = getBooleanPreference("adBlock", false)
            ))
            switchAdBlock.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                updateTextForState(isChecked, switchAdBlock.root.findViewById(R.id.tvSwitchCheck))
                logBooleanEvent("settings_adblock", isChecked)
            }

            changeLanguage.setItem(SettingsItemModel(
                itemName = getString(R.string.privacy),
                isClickable = true,
                itemValue = getString(R.string.site_settings_behaviour)
            ))

            addToHomeScreen.setItem(SettingsItemModel(
                itemName = getString(R.string.appearance),
                isClickable = true,
                itemValue = getString(R.string.customize_your_browser)
            ))
            addToHomeScreen.itemContainer.setOnClickListener(ClickDispatcher(this@SettingsFragment, 2))

            // Notifications and trending searches default to on, while data saving and ad blocking
            // default to off. The key must match the stored one exactly, so keep its spelling.
            switchNotification.setItem(SettingsItemModel(
                itemName = getString(R.string.app_notification),
                isChecked = getBooleanPreference("notifactionSwitch", true)
            ))
            switchNotification.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                updateTextForState(isChecked, switchNotification.root.findViewById(R.id.tvSwitchCheck))
                logBooleanEvent("settings_notifications", isChecked)
            }

            switchWebPage.setItem(SettingsItemModel(
                itemName = getString(R.string.trending_searches),
                isChecked = getBooleanPreference("trendingSearchSwitch", true)
            ))
            switchWebPage.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                updateTextForState(isChecked, switchWebPage.root.findViewById(R.id.tvSwitchCheck))
                logBooleanEvent("settings_trending_searches", isChecked)
            }

            tvAbout.setOnClickListener(ClickHandler(this@SettingsFragment, 1))

            val defaultSearchEngineTitle = getString(R.string.default_search_engine)
            val context = requireContext()
            // The shared AppSettings.preferences is filled on first use and reused afterwards.
            if (AppSettings.preferences == null) {
                AppSettings.preferences = PreferenceManager.getDefaultSharedPreferences(context)
            }
            val preferences = AppSettings.preferences
            val searchEngine = preferences?.getString("default_search_engine", "")
            // an unset engine is shown as the lowercase default, a stored one in upper case
            val searchEngineLabel = if (searchEngine.isNullOrEmpty()) {
                "GOOGLE".lowercase(Locale.ROOT)
            } else {
                // Locale.ROOT keeps the casing independent of the device locale, e.g. "bing"
                // becomes "BING".
                searchEngine.uppercase(Locale.ROOT)
            }
            changeSearchLang.setItem(SettingsItemModel(
                itemName = defaultSearchEngineTitle,
                isClickable = true,
                itemValue = searchEngineLabel
            ))
            changeSearchLang.itemContainer.setOnClickListener(MultiActionClickListener(this@SettingsFragment, 2))

            changeFont.setOnClickListener(ActivityClickListener(this@SettingsFragment, 2))

            tvFeedback.setOnClickListener(ActionClickListener2(this@SettingsFragment, 2))
        }
    }

    /**
     * The cast throws unless the fragment is attached to a NewBrowserActivity. The browser is
     * prepared before its current WebView is asked to load.
     */
    fun loadUrlInBrowser(url: String) {
        val browserActivity = activity as NewBrowserActivity
        browserActivity.prepareBrowser()
        browserActivity.currentWebView().loadUrl(url)
    }

    fun updateTextForState(isChecked: Boolean, tvSwitchCheck: TextView) {
        tvSwitchCheck.text = if (isChecked) getString(R.string.on) else getString(R.string.off)
    }

    /**
     * The event name doubles as the bundle key, with the value "true" or "false". Any analytics
     * failure is printed and swallowed, so a toggle never crashes here.
     */
    fun logBooleanEvent(eventName: String, isChecked: Boolean) {
        val bundle = Bundle()
        bundle.putString(eventName, isChecked.toString())
        try {
            // fails early when the analytics helper was never initialised
            Analytics.sAppContext
            Analytics.mFirebaseAnalytics.logEvent(eventName, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both branches amount to getBoolean(key, defaultValue), returning defaultValue when no
     * preferences exist. requireContext throws if the fragment is not attached.
     */
    fun getBooleanPreference(key: String, defaultValue: Boolean): Boolean {
        return if (!defaultValue) {
            val context = requireContext()
            if (AppSettings.preferences == null) {
                AppSettings.preferences = PreferenceManager.getDefaultSharedPreferences(context)
            }
            val preferences = AppSettings.preferences
            preferences?.getBoolean(key, false) ?: false
        } else {
            val context = requireContext()
            if (AppSettings.preferences == null) {
                AppSettings.preferences = PreferenceManager.getDefaultSharedPreferences(context)
            }
            val preferences = AppSettings.preferences
            preferences?.getBoolean(key, true) ?: true
        }
    }

    /**
     * The adapter is notified before selectedLanguage is stored. languageChangeCoroutine reads
     * selectedLanguage when saving the locale.
     */
    var languageSelectionListener = object : LanguageSelectionListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onLanguageSelected(language: Language) {
            languageAdapter?.notifyDataSetChanged()
            selectedLanguage = language
        }
    }
}
