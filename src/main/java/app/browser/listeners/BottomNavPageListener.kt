package app.browser.listeners

import androidx.viewpager2.widget.ViewPager2
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.bumptech.glide.manager.g_2

class BottomNavPageListener(private val activity: NewBrowserActivity) : ViewPager2.OnPageChangeCallback() {

    /**
     * Page 0 also refreshes the nav buttons, using the web view's forward state and false.
     */
    override fun onPageSelected(position: Int) {
        if (0 == position) {
            g_2.Y(activity.binding.bottomBar)
            activity.updateNavButtons(activity.ninjaWebView.canGoForward(), false)
        } else {
            g_2.F(activity.binding.bottomBar)
        }
    }
}
