package adapters

import android.view.View
import android.widget.TextView
import app.browser.clients.TabController
import com.calvetec.browser.R
import com.calvetec.browser.foss.activity.NewBrowserActivity

/** One row of the tab overview: the tab's title and its close button. */
class TabViewHolder(view: View, @JvmField val callback: NewBrowserActivity) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    @JvmField var tab: TabController? = null
    @JvmField val title: TextView = view.findViewById<TextView>(R.id.tab_title)!!
    @JvmField val close: View = view.findViewById<View>(R.id.tab_close)!!
}
