/*
 * Answers the empty-state button by selecting the first tab and opening the home screen of the
 * host browser activity.
 */
package app.ui.files

import com.calvetec.browser.data.model.EmptyStateButtonListener
import com.calvetec.browser.foss.activity.NewBrowserActivity

class EmptyStateClickListener(private val fragment: EmptyStateHostFragment) : EmptyStateButtonListener {
    override fun onEmptyStateButtonAction() {
        val browserActivity = fragment.activity as? NewBrowserActivity
        // Without a NewBrowserActivity host, the click does nothing.
        if (browserActivity != null) {
            browserActivity.selectTab(0)
            browserActivity.openHomeScreen()
        }
    }
}
