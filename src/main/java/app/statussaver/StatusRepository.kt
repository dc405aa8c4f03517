/*
 * Process-wide singleton holding mutable status lists and key strings, plus storage paths built
 * once at first access.
 */
package app.statussaver

import android.os.Environment
import app.model.FileItem
import app.model.MediaItem

object StatusRepository {

    /**
     * These keys are var, so callers may reassign them.
     */
    var timestampKey = "TIMESTAMP"
    var fileCountKey = "FILE_COUNT"
    var fileCountLabel = "FILE_COUNT"

    var imageStatuses = arrayListOf<FileItem>()
    var videoStatuses = arrayListOf<MediaItem>()

    /**
     * Computed once from external storage when the object initializes.
     */
    val statusesDir = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp/Media/.Statuses/"
    val mediaDir = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp/Media/"
    val businessMediaDir = Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp/WhatsApp/Media/"

}
