/*
 * Suspend action deleting one download record, then calling getDownloads so the reload happens
 * after the row is gone.
 */
package app.ui.files

import com.calvetec.browser.data.model.download.DownloadFileInfo
import com.calvetec.browser.ui.fragment.HomeViewModel

class DeleteDownloadItemAction(private val viewModel: HomeViewModel, private val downloadInfo: DownloadFileInfo) {
    suspend operator fun invoke() {
        viewModel.dataSource.downloadDao.delete(downloadInfo)
        viewModel.getDownloads()
    }
}
