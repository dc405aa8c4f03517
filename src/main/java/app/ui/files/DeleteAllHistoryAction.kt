/*
 * Suspend action that deletes all history rows, then asks the view model to reload history.
 */
package app.ui.files

import com.calvetec.browser.ui.fragment.HomeViewModel

class DeleteAllHistoryAction(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.dataSource.database.historyDao().deleteAll()
        viewModel.getHistory()
    }
}
