package app.browser.clients

import android.view.View
import com.calvetec.browser.data.model.tabs.TabsEntity

/** A tab: its view in the tab container and the entity kept for it in `tabsCache`. */
interface TabController {
    fun getAlbumView(): View
    fun getEntity(): TabsEntity
}
