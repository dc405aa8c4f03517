/*
 * Shows the theme colours as a horizontal list and marks the saved one as selected. Tapping a
 * colour saves its id, logs an analytics event, and restarts the host activity without animation.
 * Shared preferences are created lazily into AppSettings.preferences, both when the view is
 * created and inside the tap callback.
 */
package app.ui.files

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Callback
import app.adapter.ThemeColorAdapter
import app.binding.ListScreenBinding
import app.settings.ThemeColors
import com.calvetec.browser.R
import com.calvetec.browser.data.model.appearance.ThemeColorModel
import com.calvetec.browser.foss.activity.NewBrowserActivity
import android.preference.PreferenceManager
import settings.AppSettings

class AppearanceFragment : HiltBaseFragment<ListScreenBinding>() {

    companion object {
        /**
         * A stored value of 0 is treated the same as no saved theme and is replaced by the first
         * theme colour's id.
         */
        const val NO_THEME_ID = 0
    }


    override fun createBinding(): ListScreenBinding =
        ListScreenBinding.inflate(layoutInflater)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val appearanceActivity: Context = requireContext()
        // Preferences are created once and stored in AppSettings, so later reads in this class
        // reuse the same instance.
        if (AppSettings.preferences == null) {
            AppSettings.preferences = PreferenceManager.getDefaultSharedPreferences(appearanceActivity)
        }
        val preferences: SharedPreferences? = AppSettings.preferences
        // themeId stays null only when preferences is null, in which case no colour gets marked
        // below.
        var themeId: Int? = preferences?.getInt("themeId", NO_THEME_ID)
        if (themeId == NO_THEME_ID) {
            themeId = ThemeColors.themeColors[0].id
        }

        binding.includedLayout!!.labelText.text = getString(R.string.str_appearance_colors)
        binding.includedLayout!!.leftIcon.setOnClickListener {
            requireActivity().onBackPressed()
        }


        binding.recyclerView!!.let {
            it.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // Marks the model whose id equals the saved id. Flags on the shared ThemeColors list
            // are only set here, never cleared.
            ThemeColors.themeColors.forEach { themeColor ->
                if (themeId != null) {
                    if (themeColor.id == themeId) {
                        themeColor.isClicked = true
                    }
                }
            }
            val adapter = ThemeColorAdapter(object :
                Callback<ThemeColorModel> {
                override fun accept(t: ThemeColorModel) {
                    // The new id is saved before the restart, so the restarted activity reads the
                    // chosen theme.
                    AppSettings.putInt(requireContext(), "themeId", t.id)
                    val bundle = Bundle()
                    bundle.putString("Theme_Color", t.darkColor.toString())
                    // Any analytics failure is caught and printed, so the theme change still goes
                    // ahead.
                    try {
                        // Reading the lateinit context fails fast when analytics was never set up
                        Analytics.sAppContext
                        Analytics.mFirebaseAnalytics.logEvent("appearance_color_change", bundle)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // This cast throws if the fragment is not attached to a NewBrowserActivity.
                    val activity = activity as NewBrowserActivity
                    val hostActivity = requireActivity()
                    if (AppSettings.preferences == null) {
                        AppSettings.preferences = PreferenceManager.getDefaultSharedPreferences(hostActivity)
                    }
                    val themeColorId = AppSettings.preferences?.getInt("themeId", NO_THEME_ID)
                    if (themeColorId == 12) {
                    } else if (themeColorId == 15) {
                    }
                    // Reuses the activity's own intent, adding the no-animation flag and the
                    // IS_FROM_APPEARANCE extra. The activity then finishes and starts itself
                    // again, and overridePendingTransition(0, 0) before and after finish
                    // suppresses the transition animations.
                    val intent = activity.intent
                    activity.overridePendingTransition(0, 0)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    intent.putExtra("IS_FROM_APPEARANCE", true)
                    activity.finish()
                    activity.overridePendingTransition(0, 0)
                    activity.startActivity(intent)
                    binding.includedLayout!!.rowLayout.setBackgroundResource(R.drawable.selected_background)
                }
            })
            it.adapter = adapter
        }
    }

}
