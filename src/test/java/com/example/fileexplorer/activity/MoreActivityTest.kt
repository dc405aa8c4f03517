/*
 * Robolectric tests for the More screen. The first test clicks the first eight grid tiles in turn
 * and reduces each started intent to the target class's short name plus which of three extras it
 * carries, then compares the list in order. The second test opens MediaActivity with no images on
 * storage and checks that its no-data panel shows.
 */
package com.example.fileexplorer.activity

import android.app.AppOpsManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.example.fileexplorer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class MoreActivityTest {
    @Test
    fun eachTileOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("storage")
        // Allowing MANAGE_EXTERNAL_STORAGE gives the app all-files access without going through
        // settings.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        val activity = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = activity.findViewById<RecyclerView>(R.id.more_grid)
        // nextStartedActivity removes each intent as it is read, so every click is checked against
        // its own intent.
        val opened = (0 until 8).map { position ->
            grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            // A list's string form adds brackets, so, for example, StorageActivity with the
            // downloads extra becomes "StorageActivity[downloads]".
            intent.component!!.shortClassName.substringAfterLast('.') + listOf("downloads", "type", "zip").filter { intent.hasExtra(it) }
        }
        assertEquals(
            listOf(
                "StorageActivity[downloads]", "WhatsappActivity[]", "MediaActivity[type]", "AudioPickActivity[]",
                "MediaActivity[]", "NormalFilePickActivity[]", "NormalFilePickActivity[zip]", "StorageActivity[]"
            ), opened
        )
    }

    @Test
    fun anEmptyImageGridShowsItsNoDataPanel() {
        // More's Images tile with no images on the device.
        ShadowEnvironment.addExternalDir("storage")
        val activity = Robolectric.buildActivity(MediaActivity::class.java).setup().get()
        val view = { id: Int -> activity.findViewById<android.view.View>(id) }
        // Up to 250 rounds of 20 ms, about 5 seconds. The safe call covers a view that does not
        // exist yet.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view(R.id.no_files_found)?.visibility == android.view.View.VISIBLE) break
            Thread.sleep(20)
        }
        assertEquals(android.view.View.VISIBLE, view(R.id.rl_no_Data).visibility)
        // The no-permission button stays hidden even though all-files access is not granted here.
        assertEquals(android.view.View.GONE, view(R.id.btn_no_permission).visibility)
    }
}
