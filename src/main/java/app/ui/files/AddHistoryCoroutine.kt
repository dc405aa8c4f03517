/*
 * Suspend extension that inserts a history entry built from title, url and the current epoch
 * milliseconds through the database's history DAO.
 */
package app.ui.files

import com.calvetec.browser.foss.database.AppDatabase
import com.calvetec.browser.ui.fragment.HomeViewModel
import v4.HistoryEntry

suspend fun HomeViewModel.addHistory(url: String, title: String) {
    (dataSource.database as AppDatabase).historyDao().insert(HistoryEntry(title, url, System.currentTimeMillis()))
}
