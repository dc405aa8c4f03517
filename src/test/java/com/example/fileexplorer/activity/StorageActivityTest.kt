/*
 * Robolectric tests for StorageActivity browsing shadow external storage. Before each test,
 * all-files access is granted through AppOpsManager, and the storage root gets a folder Zeta
 * holding one text file plus six files, one of them hidden. open() starts the activity and idles
 * the main looper so the listing is ready, and names reads the adapter's file names. Tests click
 * rows by adapter position, build the viewer each click starts from the recorded intent, and check
 * its text, PDF pages or audio playback, plus name filtering.
 */
package com.example.fileexplorer.activity

import android.app.AppOpsManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.fileexplorer.AudioPlayerActivity
import com.example.fileexplorer.R
import com.example.fileexplorer.pdfviewer.PDFViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StorageActivityTest {
    /**
     * A getter, so the root is read after addExternalDir has set up storage.
     */
    private val root: File get() = Environment.getExternalStorageDirectory()

    @Before
    fun makeFiles() {
        // All-files access granted, as the settings screen would.
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        File(root, "Zeta").mkdirs()
        File(root, "Zeta/inner.txt").writeText("x")
        // One file for each viewer, plus .hidden, which the listing must skip.
        for (name in listOf(".hidden", "photo.jpg", "clip.mp4", "song.mp3", "notes.txt", "book.pdf")) File(root, name).writeText("x")
    }

    private fun open(): StorageActivity {
        val activity = Robolectric.buildActivity(StorageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun names(activity: StorageActivity) = activity.fileAdapter!!.files.map { it.name }

    @Test
    fun listsFoldersFirstSkipsHiddenAndOpensEachFileInItsViewer() {
        val activity = open()
        // Folders come first, then files in alphabetical order, and .hidden is skipped. This fixes
        // the positions later tests click: book.pdf is 1, notes.txt is 3 and song.mp3 is 5.
        assertEquals(listOf("Zeta", "book.pdf", "clip.mp4", "notes.txt", "photo.jpg", "song.mp3"), names(activity))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_media)
        val expected = mapOf(
            "book.pdf" to PDFViewActivity::class.java, "clip.mp4" to VideoViewActivity::class.java,
            "notes.txt" to TextReaderActivity::class.java, "photo.jpg" to ViewImageActivity::class.java,
            "song.mp3" to AudioPlayerActivity::class.java
        )
        // drop(1) skips Zeta at position 0. Each file's name doubles as the assert message.
        for ((position, name) in names(activity).withIndex().drop(1)) {
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            assertEquals(name, expected[name]!!.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // A folder opens in place, and Back walks up again.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf("inner.txt"), names(activity))
        activity.onBackPressed()
        // Back shows the root again: the same six entries, still without .hidden.
        assertEquals(6, names(activity).size)
    }

    @Test
    fun anEmptyFolderOpensToAnEmptyList() {
        // Removing Zeta's only file leaves the folder empty.
        File(root, "Zeta/inner.txt").delete()
        val activity = open()
        activity.findViewById<RecyclerView>(R.id.recycler_view_media).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(emptyList<String>(), names(activity))
    }

    @Test
    fun textReaderShowsTheFilesText() {
        File(root, "notes.txt").writeText("first line\nsecond line")
        val activity = open()
        activity.findViewById<RecyclerView>(R.id.recycler_view_media).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val reader = Robolectric.buildActivity(TextReaderActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The reader ends every line with a newline, including the last one, hence the trailing
        // "\n".
        assertEquals("first line\nsecond line\n", reader.findViewById<TextView>(R.id.text).text.toString())
    }

    @Test
    fun pdfViewerShowsEachPage() {
        // Two 200 x 100 pt pages: a blue box on the first, a red one on the second.
        val box = { colour: String -> "stream $colour rg 20 20 160 60 re f endstream" }
        File(root, "book.pdf").writeText("%PDF-1.4 1 0 obj <</Type/Catalog/Pages 2 0 R>> endobj 2 0 obj <</Type/Pages/Kids[3 0 R 4 0 R]/Count 2>> endobj " +
            "3 0 obj <</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]/Contents 5 0 R>> endobj 4 0 obj <</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]/Contents 6 0 R>> endobj " +
            "5 0 obj <</Length 26>> ${box("0 0 1")} endobj 6 0 obj <</Length 26>> ${box("1 0 0")} endobj trailer <</Root 1 0 R>> %%EOF")
        val activity = open()
        activity.findViewById<RecyclerView>(R.id.recycler_view_media).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val viewer = Robolectric.buildActivity(PDFViewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val pages = viewer.findViewById<LinearLayout>(R.id.pdf_pages)
        assertEquals(2, pages.childCount)
        for ((index, colour) in listOf(Color.BLUE, Color.RED).withIndex()) {
            val page = ((pages.getChildAt(index) as ImageView).drawable as BitmapDrawable).bitmap
            // A 200 x 100 pt page renders at a 2:1 width to height ratio.
            assertEquals(page.width / 2, page.height)
            // The centre, at (100, 50) pt, lies inside the box, which spans 20–180 by 20–80. Pixel
            // (2, 2) lies outside it, on a white background.
            assertEquals(colour, page.getPixel(page.width / 2, page.height / 2))
            assertEquals(Color.WHITE, page.getPixel(2, 2))
        }
    }

    @Test
    fun audioPlayerPlaysThenSkipsForward() {
        // What a device's decoder would read from the file: a 20 s song.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(File(root, "song.mp3").path), ShadowMediaPlayer.MediaInfo(20_000, 0))
        val activity = open()
        activity.findViewById<RecyclerView>(R.id.recycler_view_media).findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val screen = Robolectric.buildActivity(AudioPlayerActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val player = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        // 20000 ms shows as minutes and seconds: "00:20".
        assertEquals("00:20", player.findViewById<TextView>(R.id.audioDuration).text.toString())
        player.findViewById<android.view.View>(R.id.playButton).performClick()
        // After 2.5 s of simulated playback the display drops the fraction and shows "00:02".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertTrue(player.mediaPlayer!!.isPlaying)
        assertEquals("00:02", player.findViewById<TextView>(R.id.audioCurrentPosition).text.toString())
        // Forward skips 5 s from the position shown.
        player.findViewById<android.view.View>(R.id.forwardButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // 2 s + 5 s = 7 s. The 100 ms idle lets the display update.
        assertEquals("00:07", player.findViewById<TextView>(R.id.audioCurrentPosition).text.toString())
        // Leaving the screen frees the player.
        val mediaPlayer = player.mediaPlayer!!
        screen.pause().stop().destroy()
        // END is the state a MediaPlayer enters once released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).state)
    }

    @Test
    fun menuSearchFiltersByName() {
        val activity = open()
        // The upper-case "NOTE" matches notes.txt, so the filter ignores case.
        activity.fileAdapter!!.fileFilter.filter("NOTE")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("notes.txt"), names(activity))
    }
}
