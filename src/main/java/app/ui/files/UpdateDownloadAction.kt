/*
 * Suspend action that sets a download's state and persists it.
 */
package app.ui.files

import com.calvetec.browser.data.model.download.DownloadFileInfo
import com.calvetec.browser.ui.fragment.HomeViewModel

class UpdateDownloadAction(private val downloadInfo: DownloadFileInfo, private val state: Int, private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        // Mutates the shared object first, so the caller sees the new state even if update throws.
        downloadInfo.state = state
        viewModel.dataSource.downloadDao.update(downloadInfo)
    }
}
