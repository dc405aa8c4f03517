/*
 * Robolectric tests for the browser's home page, driven through NewBrowserActivity. Each test
 * builds the activity, finds views in the home fragment, types or clicks, and then checks one of
 * three things: the URL the current tab last loaded, a value saved in AppSettings, or rows in the
 * Room database. Every test instance starts its own local server and points the app's base URLs at
 * it through system properties, so suggestion and trending requests reach it. Work done on other
 * threads is awaited with waitFor, which polls while idling the main looper.
 */
package com.calvetec.browser.ui.fragment

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.browser.clients.TabManager
import app.exit.ExitDialogFragment
import app.ui.files.EmptyStateHostFragment
import android.view.ViewGroup
import android.widget.ImageView
import settings.AppSettings
import org.junit.Before
import app.listeners.HomeMenuDialogFragment
import app.util.ViewUtils
import com.calvetec.browser.R
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.calvetec.browser.foss.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import java.util.Locale
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    /**
     * Port 0 lets the system pick any free port. The properties are set while the test instance is
     * built, before start() creates the activity, so the app reads this server's address. JUnit
     * makes a new instance for each test, so each test gets a fresh server, which stop() shuts
     * down.
     */
    private val server = StandInServer.start(0).also {
        System.setProperty("baseUrl.app", it.baseUrl())
        System.setProperty("baseUrl.suggest", it.baseUrl())
    }

    @Before
    fun forgetCachedPreferences() {
        // With the held preferences set to null, AppSettings has to obtain them again for this
        // test's application.
        AppSettings.preferences = null
    }

    @After
    fun stop() {
        server.stop()
        // Once the server has stopped, clearing its address keeps it from being read by whatever
        // runs next.
        System.clearProperty("baseUrl.app")
        System.clearProperty("baseUrl.suggest")
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the home fragment's
     * view exists when this returns.
     */
    private fun start(): NewBrowserActivity = Robolectric.buildActivity(NewBrowserActivity::class.java).setup().get()

    /**
     * Throws once the home fragment has been removed, as it is after a search opens a tab.
     */
    private fun NewBrowserActivity.home(): HomeFragment = homeFragment!!

    /** Idles the main looper until the condition holds (the work runs on other threads). */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is 30 seconds. Each round runs the queued main-thread work, then sleeps 20
        // ms so background threads can progress. The final assert checks the condition once more,
        // so a timeout fails the test instead of returning quietly.
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * measure(0, 0) passes an UNSPECIFIED spec. Laying out into a 1000 x 1000 box makes the
     * RecyclerView bind its rows, so getChildAt returns them.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1000, 1000) }

    /**
     * Reads the last URL the current tab was asked to load, as recorded by its Robolectric shadow;
     * this is null if it was never asked to load one.
     */
    private fun NewBrowserActivity.loaded(): String? = shadowOf(currentTab).lastLoadedUrl

    @Test
    fun searchTextOpensItsSearchUrlInTheBrowserAndAddsHistory() {
        val activity = start()
        val search = activity.home().requireView().findViewById<EditText>(R.id.et_search)
        search.setText("cats")
        // The IO pool is busy when Enter is pressed (a loaded machine): the insert has to outlive the home page.
        val started = CountDownLatch(64)
        val gate = CountDownLatch(1)
        // Dispatchers.IO allows 64 threads by default. Each of these 64 tasks blocks on gate, and
        // started.await() returns only when all of them are running, so no IO thread is free when
        // Enter is pressed.
        repeat(64) { GlobalScope.launch(Dispatchers.IO) { started.countDown(); gate.await() } }
        started.await()
        // The gate opens only after the action, so the history insert is still queued while the
        // home fragment is being removed.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        gate.countDown()
        // The tab's load is checked before any waiting, so it happens at once on the editor
        // action. The fragment is gone and the tab is shown in its place.
        assertEquals(ViewUtils.toSearchUrl(activity, "cats"), activity.loaded())
        assertNull(activity.homeFragment)
        assertEquals(View.VISIBLE, activity.currentTab!!.visibility)
        val db = activity.homeViewModel.dataSource.database as AppDatabase
        // The insert runs once the gate is open, so this polls for it. Requiring exactly one row
        // also catches a duplicate insert.
        waitFor { db.openHelper.readableDatabase.query("SELECT title FROM History WHERE url = ?", arrayOf(activity.loaded())).use { it.count == 1 } }
    }

    @Test
    fun typedTextShowsTheServersSuggestionsAndAPickOpensItAndAddsHistory() {
        val activity = start()
        val home = activity.home().requireView()
        home.findViewById<EditText>(R.id.et_search).setText("weat")
        val rows = home.findViewById<RecyclerView>(R.id.rv_search_results)
        // Idles until the server's answer to "weat" fills the list with two rows.
        waitFor { rows.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.layout_search_box_bottom_items).visibility)
        // Row index 1 is the "weather today" suggestion; its URL is built below and compared once
        // the load happens.
        rows.laidOut().getChildAt(1).findViewById<View>(R.id.ll_suggestion).performClick()
        val url = ViewUtils.toSearchUrl(activity, "weather today")
        waitFor { activity.loaded() == url }
        assertNull(activity.homeFragment)
        val db = activity.homeViewModel.dataSource.database as AppDatabase
        db.openHelper.readableDatabase.query("SELECT title FROM History WHERE url = ?", arrayOf(url)).use { assertEquals(1, it.count) }
    }

    @Test
    fun engineCardsPopupPickIsSavedAndShownOnTheCard() {
        val activity = start()
        val icon = activity.home().requireView().findViewById<ImageView>(R.id.iv_search_engine)
        (icon.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The popup is the one Robolectric recorded last, and its first child holds the engine
        // rows.
        val rows = shadowOf(activity.application).latestPopupWindow.contentView as ViewGroup
        // Row four is Bing; the pick closes the popup, and the card then shows Bing's icon.
        (rows.getChildAt(0) as ViewGroup).getChildAt(3).performClick()
        // The pick is saved under default_search_engine as the upper-case name.
        assertEquals("BING", AppSettings.getString(activity, "default_search_engine"))
        assertEquals(R.drawable.ic_bing, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun emptyStateButtonSelectsTheFirstTabAndOpensHome() {
        val activity = start()
        activity.openNewTab()
        activity.openFragment(EmptyStateHostFragment(), null)
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        (page.requireView() as ViewGroup).getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // openNewTab made a second tab, so getting back to index 0 shows the button chose the
        // first tab.
        assertSame(TabManager.get(0), activity.currentTab)
        assertNotNull(activity.homeFragment)
    }

    @Test
    fun trendingRowsComeFromTheServerForTheCountry() {
        // Set before the activity starts, so the trending request goes out for the US.
        Locale.setDefault(Locale.US)
        val activity = start()
        val rows = activity.home().requireView().findViewById<RecyclerView>(R.id.rvLanguages)
        // Idles until the server's three trending rows are in the adapter.
        waitFor { rows.adapter?.itemCount == 3 }
        val first = rows.laidOut().getChildAt(0)
        assertEquals("Election results", first.findViewById<android.widget.TextView>(R.id.tv_card_text).text.toString())
        first.performClick()
        // A tap turns the row's text into a Google search URL, with the space encoded as "+".
        assertEquals("https://www.google.com/search?q=Election+results", activity.loaded())
    }

    @Test
    fun quickAccessTileOpensItsSite() {
        val activity = start()
        shadowOf(Looper.getMainLooper()).idle()
        // The remote config's three default tiles, then the add tile.
        val tiles = activity.home().requireView().findViewById<RecyclerView>(R.id.quick_recycler_view).laidOut()
        assertEquals(4, tiles.adapter!!.itemCount)
        tiles.getChildAt(1).findViewById<View>(R.id.main).performClick()
        assertEquals("https://wikipedia.org", activity.loaded())
    }

    @Test
    fun addTileSavesTheTypedSiteAsATile() {
        val activity = start()
        shadowOf(Looper.getMainLooper()).idle()
        // Child 3 is the add tile, after the three defaults. Its "more" view opens the dialog
        // sheet read below.
        activity.home().requireView().findViewById<RecyclerView>(R.id.quick_recycler_view).laidOut().getChildAt(3).findViewById<View>(R.id.more).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.searchInput).setText("Example")
        sheet.findViewById<EditText>(R.id.filterInput).setText("example.com")
        sheet.findViewById<View>(R.id.quick_access_add).performClick()
        // Adding closes the sheet.
        assertFalse(sheet.isShowing)
        val tiles = activity.home().requireView().findViewById<RecyclerView>(R.id.quick_recycler_view).laidOut()
        // Five tiles: three defaults, the new tile at position 3, and then the add tile.
        assertEquals(5, tiles.adapter!!.itemCount)
        assertEquals("Example", tiles.getChildAt(3).findViewById<android.widget.TextView>(R.id.tv_item_name).text.toString())
    }

    @Test
    fun editButtonShowsDeleteOnTheAddedTilesOnly() {
        // Seeds one user tile, as JSON under quickaccessCreates, before the home page loads. Its
        // rank of 3 matches the position at which the test finds it.
        AppSettings.putString(org.robolectric.RuntimeEnvironment.getApplication(), "quickaccessCreates", """[{"rank":3,"brand":"Example","url":"example.com"}]""")
        val activity = start()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = activity.home().requireView().findViewById<android.widget.TextView>(R.id.edit_button)
        edit.performClick()
        val tiles = activity.home().requireView().findViewById<RecyclerView>(R.id.quick_recycler_view).laidOut()
        // In edit mode the button reads "Cancel". Default tile 0 hides the delete icon, and the
        // added tile at position 3 shows it.
        assertEquals("Cancel", edit.text.toString())
        assertEquals(View.GONE, tiles.getChildAt(0).findViewById<View>(R.id.im_del_icon).visibility)
        assertEquals(View.VISIBLE, tiles.getChildAt(3).findViewById<View>(R.id.im_del_icon).visibility)
    }

    @Test
    fun deletingAnAddedTileLeavesEachDefaultTileOnceAtTheNextStart() {
        AppSettings.putString(org.robolectric.RuntimeEnvironment.getApplication(), "quickaccessCreates", """[{"rank":3,"brand":"Example","url":"example.com"}]""")
        val home = start().home()
        shadowOf(Looper.getMainLooper()).idle()
        home.requireView().findViewById<View>(R.id.edit_button).performClick()
        // Deletes the seeded tile through its delete icon.
        home.requireView().findViewById<RecyclerView>(R.id.quick_recycler_view).laidOut().getChildAt(3).findViewById<View>(R.id.im_del_icon).performClick()
        // A second start reloads the tiles from settings. Filtering out isMore drops the add tile,
        // so the list must hold each default exactly once, with no duplicates.
        val tiles = start().home().quickAccessList
        assertEquals(listOf("Google", "Wikipedia", "YouTube"), tiles.filter { !it.isMore }.map { it.brand })
    }

    @Test
    fun homeMenuNewTabOpensATab() {
        val activity = start()
        // Opens the menu, which is then found by its tag "home_menu".
        activity.onMenuButtonClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.supportFragmentManager.findFragmentByTag("home_menu") as HomeMenuDialogFragment
        val row = menu.requireView().findViewById<RecyclerView>(R.id.rv_list_one).laidOut().getChildAt(0) as ViewGroup
        // Checks by its icon resource that the first row is the new-tab entry.
        assertEquals(R.drawable.new_tab_icon, shadowOf((row.getChildAt(0) as ImageView).drawable).createdFromResId)
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Two tabs: the starting one plus the one the row opened.
        assertEquals(2, TabManager.size())
        // After dismissal the dialog may be gone or only hidden, so either state passes.
        assertTrue(menu.dialog == null || !menu.dialog!!.isShowing)
    }

    @Test
    fun backOnHomeShowsTheExitSheetAndExitFinishes() {
        val activity = start()
        // On the home page, Back shows the sheet tagged "exit" instead of finishing. Only the
        // sheet's exit button finishes the activity.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("exit") as ExitDialogFragment
        sheet.requireView().findViewById<View>(R.id.tvExitApp).performClick()
        assertTrue(activity.isFinishing)
    }
}
