package app.ui.files

import android.app.Activity
import android.database.Cursor
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import com.calvetec.browser.ui.fragment.HomeFragment
import com.example.fileexplorer.activity.ObservedFilesActivity
import com.example.fileexplorer.database.FileDatabase
import com.google.firebase.messaging.FirebaseMessaging
import app.model.FileEntry
import ul.UrlHelper
import v1.FileListUpdater
import app.files.FileUtils
import app.files.PathUtils
import java.io.File

/**
 * Wraps one target of any type; each method casts target to the type it needs, so calling a method
 * that doesn't match the target throws ClassCastException.
 */
class MultiCallbackAdapter(private val target: Any) {
    fun onActivityResult(result: ActivityResult) {
        val fragment = target as HomeFragment
        if (result.resultCode == Activity.RESULT_OK) {
            // A successful result without the results extra makes this cast throw.
            val inResults = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) as ArrayList<String>
            // Joins all recognizer candidates with spaces, e.g. ["open", "maps"] gives "open
            // maps".
            val text = inResults.joinToString(" ")

            val url = UrlHelper.buildUrl(fragment.m0(), text)
            HomeFragment.openUrlOrSearch(fragment, url, text)
        }
    }

    fun onError(listener: u8.d_2) {
        val e = target as Exception
        listener.l(e)
    }

    fun onComplete(task: cc.i<Any>): Void? {
        val completionSource = target as cc.j_2<Any>

        if (task.q()) {
            completionSource.d(task.m())
        } else {
            completionSource.c(task.l()!!)
        }
        return null
    }

    fun dispatch(event: le.a_2) {
        val eventDispatcher = target as he.a_2
        // The check, queuing and delivery share one lock, so b can't change between them.
        synchronized(eventDispatcher) {
            val eventListener = eventDispatcher.b
            // Handlers are also kept in c while the current source is an le.c_2.
            if (eventListener is le.c_2) {
                eventDispatcher.c.add(event)
            }
            eventListener.c(event)
        }
    }

    fun apply(cursor: Cursor): Void? {
        val priorityUpdater = target as m8.x_2
        // Column 0 is read as the count and column 1 as the source; an empty cursor does nothing.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            priorityUpdater.h(count, i8.c_2.a_2.MESSAGE_TOO_OLD, logSource)
        }
        return null
    }

    fun onSuccess(res: Any) {
        val persistence = target as FirebaseMessaging
        val store = res as kf.g0_2

        if (persistence.g.b() && store.h.a() != null) {
            // The flag is read under store's lock; the scheduling below runs outside it.
            val syncScheduled = synchronized(store) { store.g }

            if (!syncScheduled) {
                store.g(0L)
            }
        }
    }

    fun accept(t: FileDatabase?) {
        val observedFilesActivity = target as ObservedFilesActivity
        val fileDatabase = t as FileDatabase

        // Every stored path is mapped, whether or not the file still exists on disk.
        val allFiles = fileDatabase.getFileDao().getAll()
        val fileEntries = ArrayList<FileEntry<Any>>()
        var file: File
        var fileEntry: FileEntry<Any>
        allFiles.forEach { fileEntity ->
            file = File(fileEntity.path)
            fileEntry = FileEntry<Any>().apply {
                name = file.name
            }

            // Pick the entry type from the file's mime type, falling back to the default type.
            when {
                // Branch order matters: a listed mime type wins over the video and duration
                // checks.
                observedFilesActivity.mimeTypes.contains(FileUtils.getMimeType(file)) -> {
                    fileEntry.type = observedFilesActivity.mimeTypeMatchType
                    fileEntry.path = file.absolutePath
                }
                FileUtils.getMimeType(file)?.contains("video") == true -> {
                    fileEntry.type = observedFilesActivity.videoType
                    fileEntry.path = file.absolutePath
                }
                // Files with an unknown mime type skip the duration check and get defaultType.
                FileUtils.getMimeType(file) != null && observedFilesActivity.supportedDurations.contains(PathUtils.getDuration(file.absolutePath)) -> {
                    fileEntry.type = observedFilesActivity.durationMatchType
                    fileEntry.path = file.absolutePath
                }
                else -> {
                    fileEntry.type = observedFilesActivity.defaultType
                    fileEntry.path = file.absolutePath
                }
            }

            fileEntries.add(fileEntry)
        }

        // The finished list is handed to the UI thread, where views must be updated.
        observedFilesActivity.runOnUiThread(FileListUpdater(observedFilesActivity, fileEntries, 2))
    }
}
