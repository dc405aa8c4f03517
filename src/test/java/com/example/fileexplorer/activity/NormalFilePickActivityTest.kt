/*
 * Robolectric tests for the file picker. MediaIndex is a content provider registered under the
 * authority "media". It answers every query with one row per file in the shared files list, so the
 * picker's media query sees exactly the files a test wrote. openPicker writes the files, registers
 * the provider, opens the picker with the requested suffixes and waits for its list. The tests
 * then check suffix filtering, opening a file, returning a picked file, and the panel shown when a
 * search matches nothing.
 */
package com.example.fileexplorer.activity

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.example.fileexplorer.R
import model.FileItem2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NormalFilePickActivityTest {
    /** The media index, as the device's media scanner would hold it: one row a file. */
    class MediaIndex : ContentProvider() {
        override fun onCreate() = true
        /**
         * Projection, selection, arguments and sort order are ignored. Every row has the same six
         * columns: the list index as _id, the path, the name as title, date_added 1, mime type
         * text/plain and the file's length.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_id", "_data", "title", "date_added", "mime_type", "_size")).apply {
                files.forEachIndexed { i, f -> addRow(arrayOf<Any>(i, f.path, f.name, 1L, "text/plain", f.length())) }
            }
        /**
         * Write calls change nothing: insert returns null, and delete and update report 0 rows.
         */
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Kept in the companion so the provider instance Robolectric creates can reach it. Because it
     * lives across tests, openPicker clears it first.
     */
    companion object { val files = ArrayList<File>() }

    /** Puts the files on storage and in the media index, then opens the picker for the suffixes and waits for its list. */
    private fun openPicker(names: List<String>, vararg suffixes: String): NormalFilePickActivity {
        ShadowEnvironment.addExternalDir("storage")
        files.clear()
        for (name in names) files += File(Environment.getExternalStorageDirectory(), name).apply { writeText("x") }
        Robolectric.setupContentProvider(MediaIndex::class.java, "media")
        // The suffixes travel as a String array under the extra "Suffix".
        val intent = Intent().putExtra("Suffix", arrayOf(*suffixes))
        val activity = Robolectric.buildActivity(NormalFilePickActivity::class.java, intent).setup().get()
        // Two seconds of simulated time run the posted work. The loop then polls up to about 2
        // seconds of real time for the background load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        for (i in 0 until 100) {
            if (activity.adapter.items.isNotEmpty()) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun listsTheSuffixFilesOpensOneAndReturnsThePickedOne() {
        val activity = openPicker(listOf("notes.txt", "photo.jpg", "report.pdf"), "txt", "pdf")
        // photo.jpg is left out because "jpg" is not among the suffixes.
        assertEquals(listOf("notes.txt", "report.pdf"), activity.adapter.items.map { it.name })
        activity.findViewById<RecyclerView>(R.id.observed_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first row, notes.txt, opens in the text reader.
        assertEquals(TextReaderActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The system picker's answer comes back as the picked file.
        activity.onActivityResult(6384, Activity.RESULT_OK, Intent().setData(Uri.fromFile(files[2])))
        // The result is set straight away from the returned URI.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getParcelableArrayListExtra<FileItem2>("ResultPickFILE")!!.single()
        // The picked item's name drops the extension: "report.pdf" becomes "report".
        assertEquals(files[2].path to "report", picked.path to picked.name)
    }

    @Test
    fun aSearchThatMatchesNoFileShowsNoFilesFoundAndClearingItShowsBoth() {
        val activity = openPicker(listOf("notes.txt", "readme.txt"), "txt")
        val list = activity.findViewById<RecyclerView>(R.id.observed_list)
        val noFiles = activity.findViewById<TextView>(R.id.no_files_found)
        val search = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        // false only filters the list and does not submit the query.
        search.setQuery("zzz", false)
        shadowOf(Looper.getMainLooper()).idle()
        // Pairing the two visibilities checks the panel and the list in one assert.
        assertEquals(View.VISIBLE to View.GONE, noFiles.visibility to list.visibility)
        assertEquals("No files found", noFiles.text.toString())
        search.setQuery("", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE to View.VISIBLE, noFiles.visibility to list.visibility)
        // Sorted, because the order after clearing the search is not part of the check.
        assertEquals(listOf("notes.txt", "readme.txt"), activity.adapter.items.map { it.name }.sorted())
    }
}
