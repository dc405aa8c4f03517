package app.browser.listeners

import android.view.View
import android.widget.TextView
import app.explorer.SearchFragment
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.calvetec.browser.ui.fragment.HomeFragment

/**
 * Runs one task by kind; target must be the class that kind expects. The merged lambda's third kind
 * was a Firebase Messaging internal, which no served package holds.
 */
class RunnableTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Assumes the first entry in fragmentList is the HomeFragment.
            0 -> ((target as NewBrowserActivity).fragmentList[0] as HomeFragment)
                .showProfileImage(NewBrowserActivity.profileImage)
            1 -> {
                val fragment = target as SearchFragment
                val adapter = fragment.searchAdapter
                // Only an adapter with no items swaps the results list for the text view; a null
                // adapter counts as having results.
                if (adapter != null && adapter.itemCount == 0) {
                    fragment.recyclerView?.visibility = View.GONE
                    (fragment.findCachedView(2131362591) as TextView).visibility = View.VISIBLE
                } else {
                    fragment.recyclerView?.visibility = View.VISIBLE
                    (fragment.findCachedView(2131362591) as TextView).visibility = View.GONE
                }
            }
        }
    }
}
