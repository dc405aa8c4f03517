/*
 * Records a page visit as a suspend function for a coroutine: it inserts a history entry with the
 * title, the URL and the current time in milliseconds. The scope argument is unused.
 */
package app.browser.listeners

import com.calvetec.browser.foss.activity.NewBrowserActivity
import v4.HistoryEntry
import kotlinx.coroutines.CoroutineScope

class OpenBrowserAction(private val activity: NewBrowserActivity, private val url: String, private val title: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.database.historyDao().insert(HistoryEntry(title, url, System.currentTimeMillis()))
    }
}
