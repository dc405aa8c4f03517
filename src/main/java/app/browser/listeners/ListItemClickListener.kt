/*
 * Opens a clicked row's URL by first comparing the row's title text with each saved item's url;
 * the first match of type 1 or 2 adjusts the current web view's desktop and night modes.
 */
package app.browser.listeners

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.calvetec.browser.foss.R
import com.calvetec.browser.foss.activity.NewBrowserActivity
import app.browser.database.SyncItem

class ListItemClickListener(
    private val activity: NewBrowserActivity,
    private val list: MutableList<SyncItem?>
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.searchBox!!.clearFocus()
        val url = view!!.findViewById<TextView>(R.id.item_title).text.toString()
        for (bookmark in list) {
            if (bookmark == null || bookmark.url != url) continue
            if (bookmark.type != 2 && bookmark.type != 1) continue
            if (bookmark.desktopMode != activity.currentWebView().isDesktopMode) {
                activity.currentWebView().toggleDesktopMode(false)
            }
            // The night mode toggles only when the item's flag equals the view's flag and the
            // activity is not in night mode, so an item with true and a view with false never
            // toggles.
            if (bookmark.nightMode == activity.currentWebView().isNightMode && !activity.isNightMode) {
                activity.currentWebView().toggleNightMode()
                activity.isNightMode = activity.currentWebView().isNightMode
            }
            break
        }
        // The URL loads even when no item matched.
        activity.currentWebView().loadUrl(url)
    }
}
