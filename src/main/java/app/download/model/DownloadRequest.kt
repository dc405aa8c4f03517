package app.download.model

import java.io.Serializable

/**
 * A download to run: its url, and the file name (null when not known yet) and size.
 */
data class DownloadRequest(val url: String, val fileName: String?, val fileSize: Long) : Serializable
