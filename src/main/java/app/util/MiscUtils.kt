package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Texts of history rows: their day and time. */
object MiscUtils {
    @JvmStatic
    fun formatDate(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
