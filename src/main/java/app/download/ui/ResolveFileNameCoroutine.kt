/*
 * Decides the download's file name and stores the matching file info and request on the dialog.
 * When the item carries download info, the name is either a preset name or comes from the
 * download-folder path helper. Otherwise a DownloadFileInfo is built from the URL, and any preset
 * name keeps that info's extension. The shared preset name on DownloadDialogFragment is cleared
 * after it is read, so it applies once. The function blocks, and its caller runs it on the IO
 * dispatcher.
 */
package app.download.ui

import androidx.fragment.app.FragmentActivity
import app.download.getDownloadFolder
import app.download.model.DownloadFileInfo
import app.download.model.DownloadItem
import app.download.model.DownloadRequest
import app.download.util.DownloadHelpers
import files.FileNames

internal class ResolveFileNameCoroutine(
    private val downloadItem: DownloadItem,
    private val fragmentManager: FragmentActivity,
    private val dialog: DownloadDialogFragment
) {

    fun invokeSuspend(): String {
        val downloadInfo = downloadItem.downloadInfo
        val fileName: String

        if (downloadInfo != null) {
            // A preset file name takes precedence and is consumed once
            fileName = if (DownloadDialogFragment.pendingFileName.isEmpty()) {
                DownloadHelpers.resolveDownloadPath(
                    fragmentManager.getDownloadFolder(),
                    downloadInfo.url,
                    downloadInfo.contentDisposition,
                    downloadInfo.mimeType,
                    null
                )
            } else {
                DownloadDialogFragment.pendingFileName
            }
            DownloadDialogFragment.pendingFileName = ""

            // A MIME type is guessed from the extension only when the item has none. A name
            // without a dot is looked up whole, and an octet-stream guess leaves fileInfo
            // unchanged.
            if (downloadInfo.mimeType.isNullOrEmpty()) {
                val mimeType = FileNames.mimeTypeForExtension(fileName.substringAfterLast('.'))
                if (mimeType != "application/octet-stream") {
                    dialog.fileInfo = DownloadFileInfo(fileName, mimeType, downloadInfo.contentLength, false)
                }
            }
            dialog.request = DownloadRequest(downloadItem.url, fileName, downloadInfo.contentLength, downloadItem.userAgent)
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
                // For example, preset "report" with "data.pdf" gives "report.pdf", and with "data"
                // it gives "report".
                val name = if (DownloadDialogFragment.pendingFileName.isNullOrEmpty())
                    downloadFileInfo.fileName
                else
                    DownloadDialogFragment.pendingFileName + downloadFileInfo.fileName.substringAfterLast(".", "").let { if (it.isEmpty()) "" else ".$it" }
                DownloadDialogFragment.pendingFileName = ""
                name
            } catch (e: Exception) {
                // On an exception the preset name is not cleared, and the built info's name is
                // used.
                downloadFileInfo.fileName
            }

            dialog.fileInfo = downloadFileInfo
            dialog.request = DownloadRequest(downloadItem.url, fileName, downloadFileInfo.size, downloadItem.userAgent)
        }

        return fileName
    }
}
