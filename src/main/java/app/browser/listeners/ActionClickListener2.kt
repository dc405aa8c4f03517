/*
 * Runs one of three click actions picked by the position given at construction: 0 calls
 * findNext(false) on the current tab, 1 shows the holder's album and hides the overview, and any
 * other value logs an event and opens the tnc_link string in the browser.
 */
package app.browser.listeners

import a5.Album
import webview.BrowserWebView
import android.view.View
import com.calvetec.browser.foss.R
import com.calvetec.browser.foss.activity.NewBrowserActivity
import app.ui.files.SettingsFragment
import analytics.Analytics

class ActionClickListener2(private val target: Any, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // target must be of the type the chosen branch expects, or the cast throws
        // ClassCastException.
        when(position) {
            0 -> ((target as NewBrowserActivity).currentTab as BrowserWebView).findNext(false)
            1 -> {
                val holder = target as Album
                holder.browserController.showAlbum(holder.albumController)
                holder.browserController.hideOverview()
            }
            else -> {
                val fragment = target as SettingsFragment
                Analytics.logEvent(
                    "privacy_policy_clicked", "settings_fragment"
                )
                val privacy = fragment.getString(R.string.tnc_link)
                fragment.loadUrlInBrowser(privacy)
            }
        }

    }
}
