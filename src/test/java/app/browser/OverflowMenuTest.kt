/*
 * Opens a page in the browser's current tab, then taps each entry of the overflow menu's two grids
 * and checks its effect. The effects checked are stored prefs, a pinned shortcut, a bookmark row,
 * the share chooser, the clipboard, the download dialog's arguments and a new tab.
 */
package app.browser

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridView
import app.browser.clients.TabManager
import com.calvetec.browser.R
import com.calvetec.browser.foss.activity.NewBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The overflow menu (iv_overflow) on a page: each entry does its job. */
@RunWith(RobolectricTestRunner::class)
class OverflowMenuTest {
    private val url = "https://example.com/page"
    private lateinit var activity: NewBrowserActivity

    @Before
    fun setUp() {
        // The cached preferences are dropped so the new activity's prefs are used.
        settings.AppSettings.preferences = null
        activity = Robolectric.buildActivity(NewBrowserActivity::class.java).setup().get()
        activity.closeHomePage()
        activity.currentTab!!.loadUrl(url)
    }

    /** Opens the menu and taps the entry of the grid (save or link page). */
    private fun tap(grid: Int, position: Int, idle: Boolean = true) {
        activity.findViewById<View>(R.id.iv_overflow).performClick()
        ShadowDialog.getLatestDialog().findViewById<GridView>(grid).performItemClick(null, position, position.toLong())
        // Idling the main looper runs the work the tap posted.
        if (idle) shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the first item of the primary clip as text. It fails with a NullPointerException if
     * nothing was copied.
     */
    private fun clip() = (activity.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun favouriteSavesThePage() {
        tap(R.id.overflow_grid_save, 0)
        assertEquals(url, activity.sp.getString("favoriteURL", null))
    }

    @Test
    fun shortcutPinsTheUrl() {
        tap(R.id.overflow_grid_save, 1)
        assertEquals(url, activity.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single().intent!!.dataString)
    }

    @Test
    fun bookmarkAddsThePage() {
        tap(R.id.overflow_grid_save, 2)
        var count = 0
        // Room refuses queries on the main thread, so each try counts rows on a new thread, joins
        // it, and then idles the main looper. Querying stops once the row appears, after at most
        // 100 tries.
        repeat(100) {
            if (count == 0) Thread { count = activity.database.bookmarkDao().countByUrl(url) }.apply { start(); join() }
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, count)
    }

    @Test
    fun printHandsThePageToThePrintManager() {
        tap(R.id.overflow_grid_save, 3)
        assertTrue(activity.sp.getBoolean("pdf_create", false))
    }

    @Test
    fun shareSendsTheUrl() {
        tap(R.id.overflow_grid_save, 4)
        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser wraps the share intent, so the URL is read from the inner intent's
        // EXTRA_TEXT.
        assertEquals(url, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun copyPutsTheUrlOnTheClipboard() {
        tap(R.id.overflow_grid_save, 5)
        assertEquals(url, clip())
    }

    @Test
    fun downloadHandsTheUrlToTheDownloadersDialog() {
        // Looked at before the dialog asks the (unreachable) site about the file.
        tap(R.id.overflow_grid_link, 0, idle = false)
        // Adds the dialog fragment now, so it can be found by its tag.
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(url, activity.supportFragmentManager.findFragmentByTag("Download Dialog")!!.requireArguments().getString("url"))
    }

    @Test
    fun postUrlCopiesTheLinkAndOpensThePostPageInANewTab() {
        tap(R.id.overflow_grid_link, 1)
        val dialog = ShadowDialog.getLatestDialog()
        // The spaces around the address must be trimmed before it is stored and opened.
        dialog.findViewById<EditText>(R.id.urlInput).setText(" https://post.example/form ")
        dialog.findViewById<View>(R.id.action_paste).performClick()

        assertEquals("https://post.example/form", activity.sp.getString("urlForPosting", null))
        // The tab's own URL, not the typed one, is what ends up on the clipboard.
        assertEquals(url, clip())
        // There is one tab from setUp, plus the one opened for the post page.
        assertEquals(2, TabManager.size())
        assertEquals("https://post.example/form", shadowOf(activity.currentTab).lastLoadedUrl)
    }
}
