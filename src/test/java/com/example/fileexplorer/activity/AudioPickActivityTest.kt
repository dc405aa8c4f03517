/*
 * Robolectric test for the audio picker. It writes two files to shadow external storage and
 * registers NormalFilePickActivityTest's MediaIndex under the authority "media", so the picker's
 * media query returns one row per file. It then polls until the adapter fills, filters by name and
 * opens the remaining row, checking that the player is started with that file's path.
 */
package com.example.fileexplorer.activity

import android.os.Environment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.example.fileexplorer.AudioPlayerActivity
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
class AudioPickActivityTest {
    @Test
    fun listsTheAudioFilesFiltersAndOpensThePickedOneInThePlayer() {
        ShadowEnvironment.addExternalDir("storage")
        // This is the same companion list MediaIndex reads. It outlives each test, so it is
        // cleared first.
        val files = NormalFilePickActivityTest.files.apply { clear() }
        for (name in listOf("song.mp3", "voice.m4a")) files += File(Environment.getExternalStorageDirectory(), name).apply { writeText("x") }
        Robolectric.setupContentProvider(NormalFilePickActivityTest.MediaIndex::class.java, "media")
        val activity = Robolectric.buildActivity(AudioPickActivity::class.java).setup().get()
        // Polls up to 100 times at 20 ms, about 2 seconds, for the background load.
        for (i in 0 until 100) {
            if (activity.adapter.items.isNotEmpty()) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("song.mp3", "voice.m4a"), activity.adapter.items.map { it.name })
        // The upper-case "VOICE" still matches voice.m4a, which shows the filter ignores case.
        activity.adapter.searchFilter.filter("VOICE")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("voice.m4a"), activity.adapter.items.map { it.name })
        val list = activity.findViewById<RecyclerView>(R.id.observed_list)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        // files[1] is voice.m4a. Comparing pairs checks the target class and the audioPath extra
        // in one assert.
        assertEquals(AudioPlayerActivity::class.java.name to files[1].path, opened.component!!.className to opened.getStringExtra("audioPath"))
    }
}
