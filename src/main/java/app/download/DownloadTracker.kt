package app.download

import com.calvetec.browser.data.model.download.DownloadFileInfo

/** The downloads as a download screen hears of them. */
class DownloadTracker {
    /** Told of one download's new state, and of the downloads once they are loaded. */
    interface DownloadListener {
        fun onDownloadInfo(info: DownloadFileInfo)
        fun onDownloadsLoaded(list: List<DownloadFileInfo>)
    }
}
