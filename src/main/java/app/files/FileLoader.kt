/*
 * Each public loader picks a MediaStore collection and a factory for its item type, then hands
 * both to the one shared load routine. That routine runs the query on a new thread. It fills path,
 * name and size for every row and gathers the rows into FileEntry folders keyed by parent path.
 * The listener is called on that background thread, not the UI thread. It receives whatever
 * folders were filled, even when the query returned no cursor or failed part way. Only loadFiles
 * filters rows, and it does so through hasSuffix.
 */
package app.files

import android.app.Activity
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.model.AudioFile
import app.model.FileEntry
import app.model.FileItem
import app.model.MediaItem
import listeners.ListListener
import model.FileItem2
import java.util.Locale

/**
 * Reads images, videos, audio and files from MediaStore off the main thread and hands them to the
 * listener grouped by folder (folders in first-seen order, newest files first).
 */
object FileLoader {
    @JvmStatic
    fun loadImages(activity: Activity, listener: ListListener<*>) =
        load(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, listener, null) { c -> MediaItem().also { it.date = c.getLong(c.getColumnIndexOrThrow("date_added")) } }

    @JvmStatic
    fun loadVideos(activity: Activity, listener: ListListener<*>) =
        load(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, listener, null) { c -> MediaItem().also { it.date = c.getLong(c.getColumnIndexOrThrow("date_added")) } }

    @JvmStatic
    fun loadAudio(activity: Activity, listener: ListListener<*>) =
        load(activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, listener, null) { AudioFile() }

    /** Files whose name ends with one of the suffixes (any case), e.g. "pdf" or "docx". */
    @JvmStatic
    fun loadFiles(activity: Activity, listener: ListListener<*>, suffixes: Array<String>) =
        load(activity, MediaStore.Files.getContentUri("external"), listener, suffixes) { c ->
            FileItem2().also {
                // getColumnIndexOrThrow throws when a column is missing. The catch in load then
                // ends the whole scan.
                it.id = c.getLong(c.getColumnIndexOrThrow("_id"))
                it.title = c.getString(c.getColumnIndexOrThrow("title"))
                it.dateAdded = c.getLong(c.getColumnIndexOrThrow("date_added"))
                it.mimeType = c.getString(c.getColumnIndexOrThrow("mime_type"))
            }
        }

    private fun <T : FileItem> load(
        activity: Activity, uri: Uri, listener: ListListener<*>, suffixes: Array<String>?, make: (Cursor) -> T
    ) {
        // The thread uses only this resolver, the listener and the factory; the activity itself is
        // not touched off the calling thread.
        val resolver = activity.applicationContext.contentResolver
        Thread {
            val folders = ArrayList<FileEntry<T>>()
            try {
                resolver.query(uri, null, null, null, "date_added DESC")?.use { c ->
                    while (c.moveToNext()) {
                        // Rows with a null _data column are skipped, since grouping needs a path.
                        val path = c.getString(c.getColumnIndexOrThrow("_data")) ?: continue
                        // The filter runs before make, so no item is built for a rejected row.
                        if (suffixes != null && !hasSuffix(path, suffixes)) continue
                        val item = make(c)
                        item.path = path
                        item.name = DurationFormatter.getFileName(path)
                        item.size = c.getLong(c.getColumnIndexOrThrow("_size"))
                        val parent = DurationFormatter.getParentPath(path)
                        // This is a linear search over the folders, so each row costs one pass
                        // over the folders seen so far. For "/a/b/c.jpg" the folder path is "/a/b"
                        // and its name is "b".
                        val folder = folders.firstOrNull { it.path == parent }
                            ?: FileEntry<T>(parent, DurationFormatter.getFileName(parent)).also { folders.add(it) }
                        folder.addItem(item)
                    }
                }
            } catch (e: Exception) {
                // The folders filled before the failure are still delivered below.
                e.printStackTrace()
            }
            // The cast is unchecked, so nothing here verifies that the listener expects items of
            // type T.
            @Suppress("UNCHECKED_CAST")
            (listener as ListListener<T>).onListLoaded(folders)
        }.start()
    }

    @JvmStatic
    fun hasSuffix(path: String, suffixes: Array<String>): Boolean {
        val name = path.lowercase(Locale.ROOT)
        // ".PDF" and "pdf" both become ".pdf", so "Report.Pdf" matches. "mypdf" does not match,
        // because the dot is required.
        return suffixes.any { name.endsWith("." + it.trimStart('.').lowercase(Locale.ROOT)) }
    }
}
