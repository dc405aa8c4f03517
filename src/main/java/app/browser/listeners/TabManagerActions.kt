package app.browser.listeners

import analytics.Analytics
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.browser.clients.TabManager
import com.calvetec.browser.R
import com.calvetec.browser.foss.activity.NewBrowserActivity

class TabManagerActions(private val activity: NewBrowserActivity, private val window: PopupWindow) : NewBrowserActivity.BrowserMenuListener {
    override fun onOpenClicked() {
        Analytics.logEvent("new_tab_clicked", "tab_manager_screen")
        activity.openNewTab()
        window.dismiss()
    }

    override fun onResetClicked() {
        Analytics.logEvent("new_tab_incognito_clicked", "tab_manager_screen")
        activity.openIncognitoTab()
        window.dismiss()
    }

    override fun onClearClicked() {
        Analytics.logEvent("close_all_tab_clicked", "tab_manager_screen")
        // Each tab of a copy of the list is closed one at a time. onLastTab runs after any close
        // that leaves fewer than two tabs, so it can run more than once.
        activity.tabAdapter?.let {
            for (tab in it.tabs.toList()) {
                it.controller.closeTab(tab)
                if (TabManager.size() < 2) {
                    it.controller.onLastTab()
                }
            }
            // The adapter refreshes once, after all tabs are closed.
            it.refresh()
        }
        window.dismiss()

        // show the tab list that matches the selected mode
        if (activity.findViewById<LinearLayout>(R.id.normal_select)!!.visibility == View.VISIBLE) activity.showNormalTabs()
        else activity.showIncognitoTabs()
    }

}
