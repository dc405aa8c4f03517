package app.download.ui

import androidx.fragment.app.w_2
import app.download.downloadContext
import app.download.model.DownloadFileInfo
import app.download.model.DownloadItem
import app.download.model.DownloadRequestInfo
import app.download.util.DownloadHelpers
import app.download.util.MimeTypes

internal class ResolveFileNameCoroutine(
    private val downloadItem: DownloadItem,
    private val fragmentManager: w_2,
    private val dialog: DownloadDialog
) {

    /**
     * This is not a suspend function and blocks until done, so callers run it on an IO dispatcher.
     */
    fun invokeSuspend(): String {
        val downloadInfo = downloadItem.downloadInfo
        val fileName: String

        if (downloadInfo != null) {
            // A preset file name takes precedence and is consumed once
            fileName = if (DownloadDialog.pendingFileName.isEmpty()) {
                DownloadHelpers.guessFileName(
                    downloadContext(fragmentManager),
                    downloadInfo.url,
                    downloadInfo.contentDisposition,
                    downloadInfo.mimeType,
                    null
                )
            } else {
                DownloadDialog.pendingFileName
            }
            // Cleared on both paths so a preset name applies to one dialog only.
            DownloadDialog.pendingFileName = ""

            // A MIME type is inferred only when none was given, and an octet-stream result is
            // treated as unknown.
            if (downloadInfo.mimeType.isNullOrEmpty()) {
                val mimeType = MimeTypes.fromFileName(fileName)
                if (mimeType != "application/octet-stream") {
                    dialog.downloadFileInfo = DownloadFileInfo(fileName, mimeType, downloadInfo.contentLength, false)
                }
            }
            dialog.downloadRequestInfo = DownloadRequestInfo(downloadItem.url, fileName, downloadItem.userAgent)
        } else {
            val downloadFileInfo = DownloadFileInfo.create(
                fragmentManager,
                dialog.okHttpClient,
                dialog.root,
                downloadItem.url,
                downloadItem.userAgent,
                null
            )

            fileName = try {
                val name = if (DownloadDialog.pendingFileName.isNullOrEmpty())
                    downloadFileInfo.fileName
                else
                    DownloadDialog.pendingFileName + "." + downloadFileInfo.fileName.substringAfterLast(".")
                DownloadDialog.pendingFileName = ""
                name
            } catch (e: Exception) {
                downloadFileInfo.fileName
            }

            dialog.downloadFileInfo = downloadFileInfo
            dialog.downloadRequestInfo = DownloadRequestInfo(downloadItem.url, downloadFileInfo.fileName, downloadItem.userAgent)
        }

        return fileName
    }
}
