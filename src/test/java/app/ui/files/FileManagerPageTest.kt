/*
 * Tests the browser's files page end to end. A text file in Downloads shows up as the only day
 * group of recent files, and taps on that file, on More and on the Download folder shortcut each
 * start the matching file-explorer activity. Setup gives Robolectric an external storage
 * directory, makes the public directories resolve under it, and grants all-files access, all
 * before the activity is built, so the page can list the file when it loads.
 */
package app.ui.files

import android.app.AppOpsManager
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.browser.R
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.example.fileexplorer.activity.MoreActivity
import com.example.fileexplorer.activity.StorageActivity
import com.example.fileexplorer.activity.TextReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileManagerPageTest {
    @Test
    fun pageListsDownloadsByDayAndOpensFilesMoreAndStorage() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("storage")
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // MANAGE_EXTERNAL_STORAGE is an app op rather than a runtime permission, so it is granted
        // by setting the op's mode for this app's uid and package.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // The Downloads folder does not exist yet in the fresh storage, so its parent directories
        // are made before the file is written.
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "notes.txt").apply { parentFile!!.mkdirs() }.writeText("x")
        val activity = Robolectric.buildActivity(NewBrowserActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.nav_files).performClick()
        // Idling lets the page finish loading the recent files before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val days = activity.findViewById<RecyclerView>(R.id.rv_recent_added)
        // One file dated today gives exactly one day group.
        assertEquals(1, days.adapter!!.itemCount)
        val day = days.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recentItemsRecycler)
        // Each day row holds its own inner list; tapping that list's first file opens the text
        // reader, with the file's path in txtPath.
        day.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TextReaderActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getStringExtra("txtPath")!!.endsWith("Download/notes.txt"))
        activity.findViewById<View>(R.id.tv_more).performClick()
        assertEquals(MoreActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The Download shortcut opens Storage on the Downloads folder.
        activity.findViewById<RecyclerView>(R.id.rv_recent_folders).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val storage = shadowOf(activity).nextStartedActivity
        assertEquals(StorageActivity::class.java.name, storage.component!!.className)
        assertTrue(storage.getBooleanExtra("downloads", false))
    }
}
