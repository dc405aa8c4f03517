/*
 * Drives the downloads list screen against the app's Room DAO. A row is inserted for a temp file,
 * and the test checks how the row is shown. It then checks that tapping the row starts a view
 * intent typed with the row's MIME, and that the popup's delete removes both the file and the row.
 * Database calls go through a single-thread executor, and until() pumps the main looper so query
 * results reach the adapter.
 */
package com.calvetec.browser.download

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.di.SingletonComponentImpl
import com.calvetec.browser.R
import com.calvetec.browser.data.model.download.DownloadFileInfo
import com.calvetec.browser.download.ui.DownloadListActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.nio.file.Files
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class DownloadListTest {
    /**
     * The DAO is taken from the application's generated singleton component rather than from a
     * separately built database.
     */
    private val dao = ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl).databaseDaoProvider.get()
    /**
     * Room rejects queries on the main thread by default, so the insert and the lookup run here
     * and block on get().
     */
    private val db = Executors.newSingleThreadExecutor()

    /** Runs the main looper until [done] holds (Room's list query answers on its own thread). */
    private fun until(done: () -> Boolean) {
        // At most 100 rounds with 20 ms sleeps, about two seconds plus idle time, before the test
        // fails.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun listShowsRowOpensAndDeletesFileAndRow() {
        val file = File(Files.createTempDirectory("dl").toFile(), "notes.txt").apply { writeText("hello") }
        // The row is looked up as id 1 at the end, which relies on the fresh table assigning 1 to
        // this insert. The size 5 matches the five bytes of "hello" and is expected to be shown as
        // "5 B".
        db.submit { dao.insert(DownloadFileInfo(0, "http://localhost/notes.txt", "text/plain", Uri.fromFile(file), "notes.txt", 5, false, 0, 1)) }.get()
        val activity = Robolectric.buildActivity(DownloadListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Both counts are checked because the adapter can hold the item before the RecyclerView
        // has laid out a child view to read.
        until { list.adapter?.itemCount == 1 && list.childCount == 1 }
        val row = list.getChildAt(0)!!
        assertEquals("notes.txt", row.findViewById<android.widget.TextView>(R.id.tv_download_name)!!.text.toString())
        assertEquals("5 B", row.findViewById<android.widget.TextView>(R.id.tv_download_caption)!!.text.toString())

        row.performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("text/plain", open.type)

        row.findViewById<View>(R.id.iv_download_more)!!.performClick()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // performIdentifierAction dispatches the delete item as if it had been tapped in the
        // popup.
        menu.menu.performIdentifierAction(R.id.action_download_delete, 0)
        // The file is expected to be gone right after the click, while the row's removal is
        // awaited below.
        assertFalse(file.exists())
        // With no rows left the list is hidden, so GONE shows that the deletion has reached the
        // UI.
        until { list.visibility == View.GONE }
        // Read through the executor, like the insert, to stay off the main thread.
        assertNull(db.submit<DownloadFileInfo?> { dao.getById(1) }.get())
    }
}
