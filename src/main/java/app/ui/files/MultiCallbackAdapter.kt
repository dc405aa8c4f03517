package app.ui.files

import com.example.fileexplorer.activity.ObservedFilesActivity
import com.example.fileexplorer.database.FileDatabase
import app.model.FileEntry
import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import app.util.ViewUtils
import com.calvetec.browser.ui.fragment.HomeFragment
import app.files.FileSizeFormatter
import app.files.DurationFormatter
import v1.FileListUpdater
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
                observedFilesActivity.mimeTypes.contains(FileSizeFormatter.getMimeType(file)) -> {
                    fileEntry.type = observedFilesActivity.typeImage
                    fileEntry.path = file.absolutePath
                }
                FileSizeFormatter.getMimeType(file)?.contains("video") == true -> {
                    fileEntry.type = observedFilesActivity.typeVideo
                    fileEntry.path = file.absolutePath
                }
                // Files with an unknown mime type skip the duration check and get defaultType.
                FileSizeFormatter.getMimeType(file) != null && observedFilesActivity.suffixes.contains(DurationFormatter.getExtension(file.absolutePath)) -> {
                    fileEntry.type = observedFilesActivity.typeDirectory
                    fileEntry.path = file.absolutePath
                }
                else -> {
                    fileEntry.type = observedFilesActivity.typeOther
                    fileEntry.path = file.absolutePath
                }
            }

            fileEntries.add(fileEntry)
        }

        // The finished list is handed to the UI thread, where views must be updated.
        observedFilesActivity.runOnUiThread(FileListUpdater(observedFilesActivity, fileEntries, 2))
    }
}
