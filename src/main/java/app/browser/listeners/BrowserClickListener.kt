package app.browser.listeners

import android.view.View
import com.calvetec.browser.foss.activity.NewBrowserActivity

/** Opens the browser's page with the given index (the menu's bookmarks container passes 3). */
class BrowserClickListener(private val activity: NewBrowserActivity, private val page: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.openScreen(page)
    }
}
