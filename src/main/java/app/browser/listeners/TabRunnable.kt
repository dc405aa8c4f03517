/*
 * Runs one of two jobs picked by an integer kind: kind 0 closes a tab in the browser activity, and
 * any other kind runs a Callable and passes its outcome to a TaskCompletionSource. Closing a tab
 * first removes its view and entity from the screen and the tab list. Then, under a lock on
 * TabManager's class, it destroys the web view, drops the tab from TabManager.tabs and rewrites
 * the saved tab cache. Finally it shows a surviving tab and opens a default tab if none is left.
 */
package app.browser.listeners

import app.browser.clients.TabController
import app.browser.clients.TabManager
import com.calvetec.browser.data.model.tabs.TabsEntity
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.google.gson.Gson
import settings.AppSettings
import webview.BrowserWebView
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable

/**
 * Closes the tab first in the screen second (kind 0), or (other kinds) completes the Play services
 * task second with the result of first, as Tasks.call's runnable does. The merged lambda's kind 1
 * was an ExoPlayer 2 internal (its player's listener loop), which no served package holds.
 */
class TabRunnable(private val first: Any, private val second: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val tabToDelete = first as TabController?
                val activity = second as NewBrowserActivity
                var tabToSwitch = activity.currentTab
                // Closing the visible tab moves to its predecessor, while closing a background tab
                // keeps the current tab.
                if (tabToDelete === tabToSwitch) {
                    tabToSwitch = (tabToDelete as BrowserWebView).getPredecessor()
                }
                activity.tabContainer!!.removeView(tabToDelete?.getAlbumView())
                activity.tabEntities.remove(tabToDelete?.getEntity())
                activity.tabAdapter?.notifyDataSetChanged()
                // The index is read before removal so a tab at the same position can be shown
                // later. For example, deleting index 1 of 4 tabs leaves 3, and index 1 then names
                // the tab that followed it.
                val indexOfDeletedTab = TabManager.indexOf(tabToDelete)
                // The destroy, the list removal and the cache write happen together against other
                // blocks that lock on the same class.
                synchronized(TabManager::class.java) {
                    (tabToDelete as BrowserWebView).destroy()
                    TabManager.tabs.remove(tabToDelete)

                    val allTab = java.util.ArrayList<TabsEntity>()

                    try {
                        val str = Gson().toJson(allTab)
                        AppSettings.putString(TabManager.context, "tabsCache", str)
                    } catch (e: Exception) {

                    }

                    // The cache ends up holding the entities of the remaining tabs, and any
                    // failure to serialize or store it is swallowed.
                    val listToSend = TabManager.entities()
                    try {
                        val str = Gson().toJson(listToSend)
                        AppSettings.putString(TabManager.context, "tabsCache", str)
                    } catch (e: Exception) {

                    }
                }
                activity.tabAdapter?.notifyDataSetChanged()
                if (tabToSwitch != null && TabManager.indexOf(tabToSwitch) != -1) {
                    activity.showTab(tabToSwitch)
                } else {
                    if (TabManager.size() == 0) activity.openDefaultTab()
                    // A deleted index now past the end falls back to the last tab. For example,
                    // deleting index 3 of 4 leaves size 3, so index 2 is shown.
                    activity.showTab(TabManager.get(if (indexOfDeletedTab >= TabManager.size()) TabManager.size() - 1 else indexOfDeletedTab))
                }
            }
            else -> {
                val producer = first as Callable<*>
                val sink = second as TaskCompletionSource<Any?>
                try {
                    // Any Exception from call() goes to setException instead of setResult.
                    sink.setResult(producer.call())
                } catch (e: Exception) {
                    sink.setException(e)
                }
            }
        }
    }
}
