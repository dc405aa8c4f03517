/*
 * Tests the status saver against a .Statuses folder under StatusRepository.mediaDir, which is
 * recreated empty before each test with all-files access granted. One test opens WhatsappActivity
 * and checks that its first page lists only the folder's regular media files, with image as type 0
 * and video as type 1, skipping the subfolder and .nomedia. The other test runs
 * WhatsappAlarmManager's receiver twice. It checks that only the second run, after two files
 * appear, posts a notification, and that this notification opens WhatsappActivity.
 */
package com.example.fileexplorer.statussaver

import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import app.explorer.SearchFragment
import app.statussaver.StatusRepository
import com.example.fileexplorer.R
import com.example.fileexplorer.activity.WhatsappActivity
import com.example.fileexplorer.service.WhatsappAlarmManager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StatusSaverTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the path is built from mediaDir on each use rather than once when the test
     * instance is created.
     */
    private val statuses get() = File(StatusRepository.mediaDir, ".Statuses")

    @Before
    fun storage() {
        ShadowEnvironment.addExternalDir("storage")
        // Sets all-files access to allowed, so the code under test may read the folder.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // The repository keeps the first test's storage path: each test starts from an empty folder.
        statuses.deleteRecursively()
        statuses.mkdirs()
    }

    @Test
    fun statusTabListsTheFolderFilesByType() {
        File(statuses, "sub").mkdirs()
        for (name in listOf("a.jpg", "b.mp4", ".nomedia")) File(statuses, name).writeText("x")
        val activity = Robolectric.buildActivity(WhatsappActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The tab at index 6, the seventh tab, must read Voice Notes.
        assertEquals("Voice Notes", activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(6)!!.text)
        // The page fragment at position 0 is looked up by its f0 tag.
        val page = activity.supportFragmentManager.findFragmentByTag("f0") as SearchFragment
        // Polls up to 50 rounds of 20 ms until the page reports its data loaded, idling the main
        // looper so results are delivered.
        for (i in 0 until 50) {
            if (page.dataLoaded) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The names are sorted, so the order in which the folder is listed does not matter.
        assertEquals(listOf("a.jpg" to 0, "b.mp4" to 1), page.searchAdapter!!.mediaList.map { it.name to it.type }.sortedBy { it.first })
    }

    @Test
    fun notifierPostsTheCountOnceNewFilesAppear() {
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        WhatsappAlarmManager().onReceive(app, Intent())
        // The first run, with the folder still empty, posts nothing.
        assertEquals(0, manager.allNotifications.size)
        for (name in listOf("c.jpg", "d.mp4")) File(statuses, name).writeText("x")
        WhatsappAlarmManager().onReceive(app, Intent())
        val posted = manager.allNotifications.single()
        // The two files added between the runs give the count 2 in the notification's text.
        assertEquals("2 new files available!", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(WhatsappActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
