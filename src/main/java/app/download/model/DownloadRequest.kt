package app.download.model

import java.io.Serializable

/**
 * A download to run: its url, the file name (null when not known yet), its size and the page's
 * user agent.
 */
data class DownloadRequest(val url: String, var fileName: String?, val fileSize: Long = -1, val userAgent: String? = null) : Serializable
