package app.browser.listeners

import android.view.View
import android.widget.TextView
import app.explorer.SearchFragment
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.calvetec.browser.ui.fragment.HomeFragment
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Runs one task by kind; target must be the class that kind expects.
 */
class RunnableTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Assumes the first entry in fragmentList is the HomeFragment.
            0 -> ((target as NewBrowserActivity).fragmentList[0] as HomeFragment)
                .showProfileImage(NewBrowserActivity.profileImage)
            1 -> {
                val fragment = target as SearchFragment
                val adapter = fragment.adapter
                // Only an adapter with no items swaps the results list for the text view; a null
                // adapter counts as having results.
                if (adapter != null && adapter.itemCount == 0) {
                    fragment.resultsView?.visibility = View.GONE
                    (fragment.findCachedViewById(2131362591) as TextView).visibility = View.VISIBLE
                } else {
                    fragment.resultsView?.visibility = View.VISIBLE
                    (fragment.findCachedViewById(2131362591) as TextView).visibility = View.GONE
                }
            }
            else -> {
                val messaging = target as FirebaseMessaging
                if (messaging.g.b()) {
                    messaging.g()
                }
            }
        }
    }
}
