/*
 * Observes a list and switches the bookmark screen between its empty state and its list. A null or
 * empty list shows the empty view and hides the list, and any other list does the reverse and is
 * shown through a new adapter.
 */
package app.ui.files

import android.view.View
import androidx.lifecycle.Observer
import app.binding.HomeListBinding
import app.adapter.LinkListAdapter
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.calvetec.browser.ui.fragment.BookmarkFragment
import v4.BookmarkItem

class BookmarkDataHandler(private val first: HomeListBinding, private val second: BookmarkFragment) : Observer<List<*>> {
    override fun onChanged(data: List<*>?) {
        val binding = first
        val fragment: BookmarkFragment = second
        if (data.isNullOrEmpty()) {
            binding.emptyState!!.rootView.visibility = View.VISIBLE
            binding.listView!!.visibility = View.GONE
        } else {
            binding.emptyState!!.rootView.visibility = View.GONE
            binding.listView!!.visibility = View.VISIBLE
            // A new adapter is built on every change, bound to the fragment and its host activity,
            // so the old adapter is replaced rather than updated.
            binding.listView.adapter =
                LinkListAdapter(data as List<BookmarkItem>, fragment, fragment.activity as NewBrowserActivity)
        }
    }
}
