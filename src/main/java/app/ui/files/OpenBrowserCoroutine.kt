/*
 * Records a visit in the history table of the host activity's database, stamped with the current
 * epoch time in milliseconds.
 */
package app.ui.files

import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.calvetec.browser.foss.database.AppDatabase
import com.calvetec.browser.ui.fragment.HomeFragment
import v4.HistoryEntry

suspend fun openBrowserCoroutine(fragment: HomeFragment, url: String, title: String) {
    val database: AppDatabase = (fragment.activity as NewBrowserActivity).database
    database.historyDao().insert(HistoryEntry(title, url, System.currentTimeMillis()))
}
