package a5

import app.browser.clients.TabController
import com.calvetec.browser.foss.activity.NewBrowserActivity

/** A tab's row in the tab overview: the screen that shows tabs and the row's tab. */
class Album(@JvmField val browserController: NewBrowserActivity, @JvmField val albumController: TabController)
