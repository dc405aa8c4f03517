package app.ui.files

import app.browser.listeners.ActivityClickListener
import app.browser.listeners.ActionClickListener2
import analytics.Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.HomeBaseBinding
import app.binding.ProgressListBinding
import app.onboarding2.loadLanguages
import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.SearchEngineListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.browser.listeners.MultiActionClickListener
import app.binding.BaseMenuBinding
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
class SettingsFragment : HiltSettingsBaseFragment<BaseMenuBinding>() {
    override fun createBinding(): BaseMenuBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_settings, null, false)
    @JvmField var languages = ArrayList<Language>()
    @JvmField var languageAdapter: LanguageAdapter? = null
    val onboardingViewModel: OnboardingViewModel by lazy { ViewModelProvider(this)[OnboardingViewModel::class.java] }
    @JvmField var selectedLanguage: Language? = null
    var languageSelectionOpen = false

    /** Set once the language list has come (LanguageListObserver); the sheet then asks no more. */
    @JvmField var hasPendingChange = false

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.apply {
            switchRow.labelText.text = getString(R.string.settings)
            switchRow.leftIcon.setOnClickListener(app.browser.listeners.ScreenClickListener(this@SettingsFragment, 3))

            // The item is set before the listener is attached, so any checked state applied by
            // setItem does not reach the handler below.
            // Each switch saves its setting, relabels On/Off and logs (the *Toggle/*Switch listeners).
            rowThree.setItem(SettingsItemModel(
                title = getString(R.string.data_saving),
                isEnable = getBooleanPreference("dataSaving", false)
            ))
            rowThree.toggleSwitch.setOnCheckedChangeListener(DataSavingToggleListener(this@SettingsFragment, rowThree))

            rowOne.setItem(SettingsItemModel(
                title = getString(R.string.ad_blocking),
                isEnable = getBooleanPreference("adBlock", false)
            ))
            rowOne.toggleSwitch.setOnCheckedChangeListener(AdBlockToggleListener(this@SettingsFragment, rowOne))

            rowSix.setItem(SettingsItemModel(
                title = getString(R.string.privacy),
                removeRadio = true,
                helperText = getString(R.string.site_settings_behaviour)
            ))

            rowTwo.setItem(SettingsItemModel(
                title = getString(R.string.appearance),
                removeRadio = true,
                helperText = getString(R.string.customize_your_browser)
            ))
            // Appearance: ClickDispatcher kind 2, run here until its image-editor branch builds.
            rowTwo.rowLayout.setOnClickListener {
                Analytics.logEvent("appearance_clicked", "settings_fragment")
                (activity as NewBrowserActivity).navigateTo(5)
            }

            // Notifications and trending searches default to on, while data saving and ad blocking
            // default to off. The key must match the stored one exactly, so keep its spelling.
            rowFive.setItem(SettingsItemModel(
                title = getString(R.string.app_notification),
                isEnable = getBooleanPreference("notifactionSwitch", true)
            ))
            rowFive.toggleSwitch.setOnCheckedChangeListener(NotificationSwitchListener(this@SettingsFragment, rowFive))

            rowEight.setItem(SettingsItemModel(
                title = getString(R.string.trending_searches),
                isEnable = getBooleanPreference("trendingSearchSwitch", true)
            ))
            rowEight.toggleSwitch.setOnCheckedChangeListener(TrendingSwitchListener(this@SettingsFragment, rowEight))

            titleText.setOnClickListener(app.download.ui.ClickHandler(this@SettingsFragment, 1))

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
            rowFour.setItem(SettingsItemModel(
                title = defaultSearchEngineTitle,
                removeRadio = true,
                helperText = searchEngineLabel
            ))
            rowFour.rowLayout.setOnClickListener(MultiActionClickListener(this@SettingsFragment, 2))

            subtitleText.setOnClickListener(ActivityClickListener(this@SettingsFragment, 2))
            footerText.setOnClickListener(ActionClickListener2(this@SettingsFragment, 2))
        }
    }

    /**
     * The cast throws unless the fragment is attached to a NewBrowserActivity. The browser is
     * shown before its current WebView is asked to load.
     */
    fun loadUrlInBrowser(url: String) {
        val browserActivity = activity as NewBrowserActivity
        browserActivity.switchToBrowser()
        browserActivity.getWebView().loadUrl(url)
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
    @JvmField var languageSelectionListener = object : LanguageSelectionListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onLanguageSelected(language: Language) {
            languageAdapter?.notifyDataSetChanged()
            selectedLanguage = language
        }
    }

    companion object {
        @JvmField var defaultIndex = 0
    }
}
