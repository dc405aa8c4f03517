/*
 * Shows the open tabs of one kind in the tab overview's RecyclerView, taking them from
 * TabManager's list. refresh() rebuilds the filtered snapshot and redraws every row, so it has to
 * run after incognito is changed or the open tabs change. Each bound row gets a title, a click
 * listener built from an Album of the activity and its tab, and a close button that goes through
 * the activity.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import a5.Album
import app.browser.clients.TabController
import app.browser.listeners.ActionClickListener2
import app.browser.clients.TabManager
import com.calvetec.browser.R
import com.calvetec.browser.foss.activity.NewBrowserActivity

/** The tab overview's list: the normal or the incognito tabs. */
class TabAdapter(@JvmField val controller: NewBrowserActivity) : RecyclerView.Adapter<TabViewHolder>() {
    /**
     * A filtered snapshot of TabManager.tabs; it is only brought up to date by refresh().
     */
    var tabs: List<TabController> = emptyList()
        private set
    var incognito = false

    /** Lists the open tabs of the shown kind again. */
    fun refresh() {
        // Comparing isPrivate with true makes a null flag count as not private: with incognito
        // false, a tab whose flag is null is listed.
        tabs = TabManager.tabs.filter { (it.getEntity().isPrivate == true) == incognito }
        notifyDataSetChanged()
    }

    override fun getItemCount() = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TabViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tab, parent, false), controller)

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val tab = tabs[position]
        holder.tab = tab
        val entity = tab.getEntity()
        // The title falls back from name to path to the "new tab" string, and an empty value is
        // skipped like null.
        holder.title.text = entity.name.takeUnless { it.isNullOrEmpty() } ?: entity.path.takeUnless { it.isNullOrEmpty() }
            ?: holder.itemView.context.getString(R.string.new_tab)
        holder.itemView.setOnClickListener(ActionClickListener2(Album(controller, tab), 1))
        holder.close.setOnClickListener {
            holder.callback.closeTab(tab)
            // This runs after closeTab, so fewer than two tabs left at this point calls onLastTab.
            if (TabManager.size() < 2) holder.callback.onLastTab()
            // Re-reads TabManager so the rows match the tabs left after the close.
            refresh()
        }
    }
}
