package v1

import app.model.FileEntry
import com.example.fileexplorer.activity.ObservedFilesActivity

/** Run on the UI thread with a finished list: kind 2 shows the observed files' rows on ObservedFilesActivity. */
class FileListUpdater(private val target: Any, private val payload: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) {
            @Suppress("UNCHECKED_CAST")
            (target as ObservedFilesActivity).showFiles(payload as ArrayList<FileEntry<Any>>)
        }
    }
}
