/*
 * Checks under Robolectric that the video picker lists the two files written to the Movies folder
 * and that a tap on the second row finishes the activity with RESULT_OK, returning that file's
 * path in the ResultPickVideo extra. The list fills asynchronously, so the test polls before it
 * asserts.
 */
package com.example.fileexplorer.activity

import android.app.Activity
import android.os.Environment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.model.MediaItem
import com.example.fileexplorer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoPickActivityTest {
    @Test
    fun listsTheVideosAndReturnsThePickedOne() {
        // Gives Robolectric an external storage volume for the Movies folder below to live on.
        ShadowEnvironment.addExternalDir("storage")
        val files = NormalFilePickActivityTest.files.apply { clear() }
        val dir = File(Environment.getExternalStorageDirectory(), "Movies").apply { mkdirs() }
        for (name in listOf("clip.mp4", "trip.mp4")) files += File(dir, name).apply { writeText("x") }
        Robolectric.setupContentProvider(NormalFilePickActivityTest.MediaIndex::class.java, "media")
        val activity = Robolectric.buildActivity(VideoPickActivity::class.java).setup().get()
        // Polls up to 100 rounds of 20 ms, about 2 s. Each sleep lets the background load run, and
        // each idle delivers its result on the main thread. The loop stops as soon as items
        // appear.
        for (i in 0 until 100) {
            if (activity.mediaAdapter.items.isNotEmpty()) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("clip.mp4", "trip.mp4"), activity.mediaAdapter.items.map { it.name })
        val list = activity.findViewById<RecyclerView>(R.id.observed_list)
        // Measuring and laying the list out at 1000 by 1000 binds its rows, so a view holder
        // exists for position 1.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getParcelableArrayListExtra<MediaItem>("ResultPickVideo")!!.single()
        // Position 1 is trip.mp4, the second file written, as the order asserted above shows.
        assertEquals(files[1].path, picked.path)
    }
}
