package app.browser.listeners

import android.view.View
import com.calvetec.browser.foss.activity.NewBrowserActivity

/** The menu's containers by kind: 1 opens the downloads page (4). */
class BrowserActionClickListener(private val activity: NewBrowserActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) activity.openScreen(4)
    }
}
