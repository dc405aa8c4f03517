package files

import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile

/**
 * File-name rules of the downloader: safe names, names not yet taken in a folder, and the
 * extension/MIME type maps.
 */
object FileNames {

    /** Characters a file name may not hold become '_'. */
    @JvmStatic
    fun sanitizeName(name: String): String = name.replace(Regex("[\\\\/:*?\"<>|\\x00-\\x1f]"), "_")

    /** [name] if [root] has no such entry, else "base (n).ext" with the first free n. */
    @JvmStatic
    fun resolveIn(root: DocumentFile, name: String): String {
        if (root.findFile(name) == null) return name
        val dot = name.lastIndexOf('.')
        val base = if (dot > 0) name.substring(0, dot) else name
        val ext = if (dot > 0) name.substring(dot) else ""
        var n = 1
        while (root.findFile("$base ($n)$ext") != null) n++
        return "$base ($n)$ext"
    }

    /** The file name typed as a name and a type (".ext"). */
    @JvmStatic
    fun combine(name: String, type: String): String = name + type

    @JvmStatic
    fun extensionForMime(mimeType: String): String? = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)

    /** The MIME type of an extension, "application/octet-stream" when unknown. */
    @JvmStatic
    fun mimeTypeForExtension(extension: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) ?: "application/octet-stream"
}
