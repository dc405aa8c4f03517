package app.util

import app.files.FileSizeFormatter
import com.calvetec.browser.data.model.download.DownloadFileInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Texts of a download row: its date and its size. */
object MiscUtils {
    @JvmStatic
    fun formatDate(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** The file's size, or its bytes so far while the length is unknown. */
    @JvmStatic
    fun formatSize(info: DownloadFileInfo): String = FileSizeFormatter.format(if (info.size >= 0) info.size else info.currentSize)
}
