/*
 * Robolectric test for ImageEditActivity. It writes a 40 x 30 JPEG to shadow external storage,
 * grants write permission, and opens the editor with that path under imagePath. It then adds a
 * caption through the text dialog and presses done. Finally it waits for the activity to finish
 * and checks that Downloads holds two files named IMG_- plus digits: an exact copy of the source
 * and the edited render.
 */
package com.example.fileexplorer.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import org.robolectric.RuntimeEnvironment
import com.example.fileexplorer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ImageEditActivityTest {
    @Test
    fun doneSavesTheEditedImageAsAJpegInDownloads() {
        ShadowEnvironment.addExternalDir("storage")
        // Granted so the editor may write into Downloads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val photo = File(Environment.getExternalStorageDirectory(), "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Shadow storage starts empty, so the folder must be created before it can be listed.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        val activity = Robolectric.buildActivity(ImageEditActivity::class.java, Intent().putExtra("imagePath", photo.path)).setup().get()
        // The text dialog adds a caption.
        activity.findViewById<android.view.View>(R.id.undoButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is found by its tag once the idle above has shown it.
        val dialog = activity.supportFragmentManager.findFragmentByTag("TextEditorDialog") as DialogFragment
        dialog.dialog!!.findViewById<EditText>(R.id.add_text_edit_text).setText("Hello")
        dialog.dialog!!.findViewById<android.view.View>(R.id.add_text_done).performClick()
        activity.findViewById<android.view.View>(R.id.done).performClick()
        // Two seconds of simulated time lets the posted save steps run. The loop then waits up to
        // about 2 seconds of real time for the activity to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        for (i in 0 until 100) {
            if (activity.isFinishing) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Sorting by name puts the files in the order of their digits. The first assert's message
        // lists the names that were found.
        val saved = downloads.listFiles()!!.filter { it.name.matches(Regex("IMG_-\\d+\\.jpg")) }.sortedBy { it.name }
        assertTrue(saved.map { it.name }.toString(), saved.size == 2 && activity.isFinishing)
        // First the original JPEG's copy, a second later the edited image the library saves.
        assertTrue(saved[0].readBytes().contentEquals(photo.readBytes()))
        // The edited file is as wide as the editor view, not the 40-pixel source, so it is a
        // render of the view.
        assertEquals(activity.findViewById<android.view.View>(R.id.photoEditorView).width, BitmapFactory.decodeFile(saved[1].path).width)
    }
}
