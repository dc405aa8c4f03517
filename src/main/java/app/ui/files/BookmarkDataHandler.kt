package app.ui.files

import android.view.View
import androidx.lifecycle.Observer
import app.binding.HomeListBinding
import app.adapter.LinkListAdapter
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.calvetec.browser.ui.fragment.BookmarkFragment

/**
 * A null or empty list shows the empty state and hides the list. Otherwise a new adapter is built
 * on every change.
 */
class BookmarkDataHandler(private val first: HomeListBinding, private val second: BookmarkFragment) : Observer<List<*>> {
    override fun onChanged(data: List<*>?) {
        val binding = first
        val fragment: BookmarkFragment = second
        if (data.isNullOrEmpty()) {
            binding.emptyState.lLEmptyState.visibility = View.VISIBLE
            binding.rvMain.visibility = View.GONE
        } else {
            binding.emptyState.lLEmptyState.visibility = View.GONE
            binding.rvMain.visibility = View.VISIBLE
            binding.rvMain.adapter =
                LinkListAdapter(data, fragment, fragment.activity as NewBrowserActivity)
        }
    }
}
