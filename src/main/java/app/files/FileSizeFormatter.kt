package app.files

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.FileNotFoundException
import java.io.File
import java.util.Locale

object FileSizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    /** MIME type from the file's extension, or null when it has none or it is unknown. */
    @JvmStatic
    fun getMimeType(file: File): String? {
        val extension = DurationFormatter.getExtension(file.name)
        if (extension.isEmpty()) return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
    }

    /** Bytes in 1024 steps, e.g. 512 -> "512 B", 1536 -> "1.5 KB", 1073741824 -> "1 GB". */
    @JvmStatic
    fun format(bytes: Long): String {
        var size = bytes.toDouble()
        var unit = 0
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        val number = String.format(Locale.US, "%.2f", size).trimEnd('0').trimEnd('.')
        return "$number ${units[unit]}"
    }

    /** The file a download's root Uri names; only file: Uris name one. */
    @JvmStatic
    fun getFile(context: Context, uri: Uri): File {
        if (uri.scheme != "file") throw FileNotFoundException(uri.toString())
        return File(uri.path!!)
    }
}
