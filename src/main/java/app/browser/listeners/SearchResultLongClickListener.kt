/*
 * Handles a long press on a result row by reading its url and item_title views, passing both to
 * the activity's context menu with code 7 and clicking the menu button twice, then returns true so
 * the press counts as consumed.
 */
package app.browser.listeners

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.calvetec.browser.foss.R
import com.calvetec.browser.foss.activity.NewBrowserActivity

class SearchResultLongClickListener(private val activity: NewBrowserActivity) :
    AdapterView.OnItemLongClickListener {
    override fun onItemLongClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long): Boolean {
        val url = view!!.findViewById<TextView>(R.id.url).text.toString()
        val title = view.findViewById<TextView>(R.id.item_title).text.toString()
        activity.showContextMenu(url, title, 7, false)
        activity.menuButton!!.performClick()
        activity.menuButton!!.performClick()
        return true
    }
}
