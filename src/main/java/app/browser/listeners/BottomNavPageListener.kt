/*
 * Keeps the activity's bottom bar visible only while the pager shows page 0, where it also
 * refreshes the nav buttons from the web view's forward history; every other page hides the bar.
 */
package app.browser.listeners

import androidx.viewpager2.widget.ViewPager2
import com.calvetec.browser.foss.activity.NewBrowserActivity
import android.view.View

class BottomNavPageListener(private val activity: NewBrowserActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (0 == position) {
            activity.binding.bottomBar.visibility = View.VISIBLE
            activity.updateNavButtons(activity.ninjaWebView.canGoForward(), false)
        } else {
            activity.binding.bottomBar.visibility = View.GONE
        }
    }
}
