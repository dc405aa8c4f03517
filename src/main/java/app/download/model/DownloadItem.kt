package app.download.model

/**
 * What the download dialog was opened with: the url and user agent, and what the page's download
 * told of the file (null when the dialog asks the server itself).
 */
class DownloadItem(val url: String, val userAgent: String?, val downloadInfo: DownloadInfo?) {
    class DownloadInfo(val url: String, val contentDisposition: String?, val mimeType: String?, val contentLength: Long)
}
