package app.files

import android.content.Context
import java.util.Locale

object DurationFormatter {
    /** Milliseconds as m:ss, or h:mm:ss from one hour on, e.g. 65000 -> "1:05". */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        val h = seconds / 3600
        val m = seconds / 60 % 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%d:%02d", m, s)
    }

    /** Last path segment: "/a/b/c.jpg" -> "c.jpg". */
    @JvmStatic
    fun getFileName(path: String): String = path.substring(path.lastIndexOf('/') + 1)

    /** Path without its last segment: "/a/b/c.jpg" -> "/a/b". */
    @JvmStatic
    fun getParentPath(path: String): String = path.substring(0, maxOf(path.lastIndexOf('/'), 0))

    /** Text after the last dot of the name, "" when there is none: "a.tar.gz" -> "gz". */
    @JvmStatic
    fun getExtension(path: String): String {
        val name = getFileName(path)
        val dot = name.lastIndexOf('.')
        return if (dot < 0) "" else name.substring(dot + 1)
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
