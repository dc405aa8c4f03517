/*
 * Robolectric tests for the browser's page tools: typed search suggestions, find in page, the site
 * settings dialog's JavaScript chip and block button, and the long-press link menu. Each test
 * builds a fresh activity with start, which points the suggestion base URL at a local server and
 * drops cached preferences. tearDown stops the server and clears the system property and the
 * static block list, because all of these outlive a single test. waitFor advances the main
 * looper's clock, so delayed work and work fed from background threads can finish.
 */
package app.browser

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import app.browser.clients.BlockListManager
import app.browser.clients.TabManager
import app.browser.database.SyncRequestBuilder
import app.util.ViewUtils
import com.calvetec.browser.R
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.google.android.material.chip.Chip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import server.StandInServer
import v4.RecentSearchItem
import webview.BrowserWebView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PageToolsTest {
    /**
     * Port 0 lets the system pick a free port; baseUrl() then gives the address that start passes
     * to the app.
     */
    private val server = StandInServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("baseUrl.suggest")
        // blockedDomains is static, so a domain blocked in one test would otherwise still be
        // refused in the next.
        BlockListManager.blockedDomains.clear()
    }

    private fun start(): NewBrowserActivity {
        // The property is set before the activity is built, so that activity sees this server's
        // address.
        System.setProperty("baseUrl.suggest", server.baseUrl())
        // The tabs of an earlier test's browser are not this one's.
        settings.AppSettings.preferences = null
        return Robolectric.buildActivity(NewBrowserActivity::class.java).setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            // Each round moves the looper clock 100 ms and runs the tasks that come due. After 100
            // rounds the wait gives up, about 10 s of looper time and 3 s of real sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(30)
        }
        throw AssertionError("timed out")
    }

    private fun lastLoaded(activity: NewBrowserActivity) = shadowOf(activity.currentTab).lastLoadedUrl

    @Test
    fun typedPrefixShowsRecentSearchesAndTheServersSuggestionsAndAPickLoadsIt() {
        val activity = start()
        // The insert runs on its own thread and is joined, so the recent search is stored before
        // the prefix is typed.
        val recent = Thread { SyncRequestBuilder.appDatabase(activity).recentSearchDao().insert(RecentSearchItem("weather map", "https://maps.example/weather")) }
        recent.start(); recent.join()
        val bar = activity.findViewById<EditText>(R.id.et_search)
        bar.requestFocus()
        bar.setText("weat")
        val list = activity.findViewById<ListView>(R.id.rv_suggestions)
        // A count of three means the stored recent search and the server's two suggestions have
        // both arrived.
        waitFor { list.adapter?.count == 3 }

        assertEquals(View.VISIBLE, list.visibility)
        val titles = (0 until 3).map { (list.adapter.getView(it, null, list).findViewById<TextView>(R.id.title_sugg)).text.toString() }
        // The stored recent search comes first, ahead of the server's suggestions.
        assertEquals(listOf("weather map", "weather", "weather today"), titles)
        // Picking position 2 loads the search URL built from that suggestion's text.
        list.performItemClick(list.adapter.getView(2, null, list), 2, 2)
        assertEquals(ViewUtils.toSearchUrl(activity, "weather today"), lastLoaded(activity))
    }

    @Test
    fun findInPageSearchesTheTab() {
        val activity = start()
        val searched = ArrayList<String>()
        // The tab is replaced by a subclass that records find queries, so the test sees exactly
        // which text reached findAllAsync.
        activity.currentTab = object : BrowserWebView(activity) {
            override fun findAllAsync(find: String) {
                searched.add(find)
            }
        }
        activity.findViewById<View>(R.id.iv_find).performClick()
        activity.findViewById<EditText>(R.id.find_input).setText("exam")

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.find_bar).visibility)
        // A single entry shows that typing the text sent it as one search.
        assertEquals(listOf("exam"), searched)
    }

    @Test
    fun aChipFlipsItsPrefAndTheTabAppliesIt() {
        val activity = start()
        activity.findViewById<View>(R.id.iv_site_settings).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val chip = dialog.findViewById<Chip>(R.id.chip_javascript)
        // The chip starts checked because JavaScript is on by default.
        assertEquals(true, chip.isChecked)

        // One click writes the pref, applies it to the current tab's WebSettings, and updates both
        // the chip and the status line while the dialog stays open.
        chip.performClick()
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("standard_javascript", true))
        assertFalse(activity.currentTab!!.settings.javaScriptEnabled)
        assertFalse(chip.isChecked)
        assertEquals("JavaScript: " + activity.getString(R.string.off), dialog.findViewById<TextView>(R.id.site_setting_status).text.toString())
    }

    @Test
    fun blockSiteRefusesTheDomain() {
        val activity = start()
        activity.currentTab!!.loadUrl("https://www.blocked.example/page")
        activity.findViewById<View>(R.id.iv_site_settings).performClick()
        // Block site adds the page's domain to the block list and closes the dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.block_site).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        activity.currentTab!!.loadUrl("https://blocked.example/other")
        assertEquals("https://www.blocked.example/page", lastLoaded(activity))
        // A later start reads the block list back.
        BlockListManager.blockedDomains.clear()
        // With the in-memory set emptied, a new activity's load puts the domain back into it, so
        // the block was saved.
        start().currentTab!!.loadUrl("https://blocked.example/again")
        assertEquals(true, BlockListManager.blockedDomains.contains("blocked.example"))
    }

    @Test
    fun linkMenuOpenInNewTabOpensATabWithTheLink() {
        val activity = start()
        val page = activity.currentTab!!
        // The shadow's hit test result makes the page report a link under the press.
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://example.com/linked"))
        // The page view hands a long press to its listener (in Robolectric WebView.performLongClick stops at its provider).
        shadowOf(page).onLongClickListener.onLongClick(page)
        // Position 0 of the link menu's grid opens the link in a new tab.
        ShadowDialog.getLatestDialog().findViewById<GridView>(R.id.dialog_grid).performItemClick(null, 0, 0)

        // TabManager now holds two tabs, and the current one is the new tab carrying the link.
        assertEquals(2, TabManager.size())
        assertNotSame(page, activity.currentTab)
        assertEquals("https://example.com/linked", lastLoaded(activity))
    }
}
