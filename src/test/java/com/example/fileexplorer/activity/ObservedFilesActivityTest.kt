/*
 * Robolectric test for ObservedFilesActivity. It inserts three rows straight into FileDatabase's
 * files_table with raw SQL before the activity starts, then polls until the list's FileListAdapter
 * fills and compares each file's name and type with what was inserted.
 */
package com.example.fileexplorer.activity

import android.os.Looper
import app.explorer.adapters.FileListAdapter
import com.example.fileexplorer.R
import com.example.fileexplorer.database.FileDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ObservedFilesActivityTest {
    @Test
    fun listsTheTableRowsByType() {
        val db = FileDatabase.getInstance(RuntimeEnvironment.getApplication())
        for ((name, type) in listOf("/sdcard/a.jpg" to 1, "/sdcard/b.mp4" to 2, "/sdcard/c.pdf" to 3)) {
            // name and path both hold the full path, and the timestamp is 1 for every row.
            db.openHelper.writableDatabase.execSQL("INSERT INTO files_table (name, path, type, timeStamp) VALUES (?, ?, ?, ?)", arrayOf<Any>(name, name, type, 1L))
        }
        val activity = Robolectric.buildActivity(ObservedFilesActivity::class.java).setup().get()
        val adapter = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.observed_list).adapter as FileListAdapter
        for (i in 0 until 100) {
            if (adapter.files.isNotEmpty()) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The adapter shows only the last path segment, so "/sdcard/a.jpg" appears as "a.jpg", and
        // the rows keep the order 1, 2, 3.
        assertEquals(listOf("a.jpg" to 1, "b.mp4" to 2, "c.pdf" to 3), adapter.files.map { it.name to it.type })
    }
}
