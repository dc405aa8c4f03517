/*
 * Suspend action deleting one history entry, then reloading history so the refresh runs after the
 * delete.
 */
package app.ui.files

import com.calvetec.browser.ui.fragment.HomeViewModel
import v4.HistoryEntry

class DeleteHistoryAction(private val viewModel: HomeViewModel, private val history: HistoryEntry) {
    suspend operator fun invoke() {
        viewModel.dataSource.database.historyDao().delete(history)
        viewModel.getHistory()
    }
}
