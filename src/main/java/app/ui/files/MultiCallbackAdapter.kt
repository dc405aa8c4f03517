package app.ui.files

import android.app.Activity
import android.database.Cursor
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import com.calvetec.browser.ui.fragment.HomeFragment
import com.example.fileexplorer.activity.ObservedFilesActivity
import com.example.fileexplorer.database.FileDatabase
import app.model.FileEntry
import app.util.ViewUtils
import v1.FileListUpdater
import app.files.FileUtils
import app.files.PathUtils
import java.io.File

/**
 * Wraps one target of any type; each method casts target to the type it needs, so calling a method
 * that doesn't match the target throws ClassCastException. (Its other merged branches were Play
 * services Tasks, Firebase Messaging, DataTransport and Crashlytics internals, which no served
 * package holds.)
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

            val url = ViewUtils.toSearchUrl(fragment.requireContext(), text)
            HomeFragment.openUrlOrSearch(fragment, url, text)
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
