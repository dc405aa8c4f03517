/*
 * Shows the home menu as a dialog of four icon-and-label lists, a desktop-site row, a light-mode
 * row and three icon buttons. Each list's adapter reports taps to onMenuItemClick, which picks an
 * action by comparing the tapped item's text with the label fields, calls the hosting
 * NewBrowserActivity, logs an analytics event and closes the dialog. The view is inflated in
 * onCreateView and wired up in onViewCreated, both through the nullable binding that onDismiss
 * clears.
 */
package app.listeners

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import analytics.Analytics
import app.adapter.MenuAdapter
import app.binding.SettingsBaseBinding
import app.browser.listeners.BrowserActionClickListener
import app.browser.listeners.BrowserClickListener
import com.calvetec.browser.R
import com.calvetec.browser.data.model.menu.MenuEntity
import com.calvetec.browser.foss.activity.NewBrowserActivity

class HomeMenuDialogFragment : DialogFragment(), MenuAdapter.MenuClickListener {

    /**
     * Set in onCreateView and cleared in onDismiss; later uses go through ?. and do nothing once
     * it is null.
     */
    private var binding: SettingsBaseBinding? = null
    private val cache = mutableMapOf<Any, Any>()
    /**
     * Each label is both the text shown in menuSections and the key onMenuItemClick matches on, so
     * editing one string changes both.
     */
    private val newTabLabel = "New Tab"
    private val incognitoTabLabel = "Incognito tab"
    private val historyLabel = "History"
    private val downloadsLabel = "Downloads"
    private val recentTabsLabel = "Recent tabs"
    private val setDefaultBrowserLabel = "Set as Default Browser"
    private val helpLabel = "Help & Send feedback"
    private val bookmarksLabel = "Bookmarks"
    private val settingsLabel = "Settings"

    /**
     * One group per list in the layout; onViewCreated reads indices 0 to 3, so adding or removing
     * a group needs a matching list there.
     */
    private val menuSections = listOf(
        listOf(
            MenuEntity(R.drawable.new_tab_icon, newTabLabel),
            MenuEntity(R.drawable.ic_incognito, incognitoTabLabel)
        ),

        listOf(
            MenuEntity(R.drawable.history_icon, historyLabel),
            MenuEntity(R.drawable.downloads_icon, downloadsLabel),
            MenuEntity(R.drawable.bookmarks, bookmarksLabel),
            MenuEntity(R.drawable.recent_tabs_icon, recentTabsLabel)
        ),

        listOf(
            MenuEntity(R.drawable.ic_set_as_default, setDefaultBrowserLabel)
        ),

        listOf(
            MenuEntity(R.drawable.settings_icon, settingsLabel),
            MenuEntity(R.drawable.help, helpLabel)
        )

    )

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the dialog window's own background so only the inflated layout's drawing shows;
        // the call is skipped if dialog is null.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_home_drawer, null, false)
        return binding?.root
    }

    override fun onMenuItemClick(menuEntity: MenuEntity) {
        // This cast throws if the host is not a NewBrowserActivity or the fragment has no
        // activity.
        val activity = this.activity as NewBrowserActivity
        // Matching is exact string equality, e.g. an item with text "History" reaches
        // openScreen(2); text matching no label runs no branch.
        when (menuEntity.text) {
            newTabLabel -> {
                activity.openNewTab()
                Analytics.logEvent("new_tab_clicked", "home_menu_dialog")
            }
            incognitoTabLabel -> {
                activity.openIncognitoTab()
                Analytics.logEvent("new_tab_incognito_clicked", "home_menu_dialog")
            }
            recentTabsLabel -> {
                activity.showRecentTabs()
                Analytics.logEvent("recent_tabs_clicked", "home_menu_dialog")
            }
            settingsLabel -> {
                activity.openScreen(6)
                Analytics.logEvent("home_menu_settings")
            }
            downloadsLabel -> {
                activity.openScreen(4)
                Analytics.logEvent("download_clicked", "home_menu_dialog")
            }
            bookmarksLabel -> {
                activity.openScreen(3)
                Analytics.logEvent("bookmark_clicked", "home_menu_dialog")
            }
            historyLabel -> {
                activity.openScreen(2)
                Analytics.logEvent("history_clicked", "home_menu_dialog")
            }
            helpLabel -> {
                // prepareWebView is called before getWebView(), and the page then loaded comes
                // from the url_support_center string resource.
                activity.prepareWebView()
                activity.getWebView().loadUrl(getString(R.string.url_support_center))
                Analytics.logEvent("help_and_send_feedback_clicked", "home_menu_dialog")
            }
            setDefaultBrowserLabel -> {
                startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
                Analytics.logEvent("home_menu_set_as_def_browser")

            }
        }
        // Runs after every branch and also when nothing matched, so any tap closes the menu.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            // Each adapter gets this fragment as its listener, which routes taps to
            // onMenuItemClick.
            listOne.adapter = MenuAdapter(menuSections[0], this@HomeMenuDialogFragment)
            listTwo.adapter = MenuAdapter(menuSections[1], this@HomeMenuDialogFragment)
            listThree.adapter = MenuAdapter(menuSections[2], this@HomeMenuDialogFragment)
            listFour.adapter = MenuAdapter(menuSections[3], this@HomeMenuDialogFragment)
            sectionOne.setMenu(MenuEntity(R.drawable.desktop_site_icon, "Desktop Site"))
            val activity = this@HomeMenuDialogFragment.activity as NewBrowserActivity
            // The saved desktopSite value is applied before the listener is attached, so this
            // initial state is not reported as a change.
            enableCheckBox.isChecked = activity.browserSettings.desktopSite
            enableCheckBox.setOnCheckedChangeListener(DesktopSiteToggleListener(activity, this))
            sectionTwo.setMenu(MenuEntity(R.drawable.night_mode_icon, "Light Mode"))
            sectionOne.iconIv.setImageResource(R.drawable.desktop_site_icon)
            sectionTwo.iconIv.setImageResource(R.drawable.night_mode_icon)
        }

        val activity1 = activity as NewBrowserActivity

        binding?.run {
            iconOne.setOnClickListener(BrowserClickListener(activity1, 3))
            iconTwo.setOnClickListener(
                HomeMenuClickListener(
                    this@HomeMenuDialogFragment,
                    0
                )
            )
            iconThree.setOnClickListener(BrowserActionClickListener(activity1, 1))
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    companion object {
        const val defaultIndex = 0
    }
}
