package app.ui.files

import com.calvetec.browser.ui.fragment.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class CheckBookmarkedAction(private val viewModel: HomeViewModel, private val url: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Publishes the bookmark count for url into itemCount for observers; postValue because
        // this runs off the main thread.
        viewModel.itemCount.postValue(viewModel.dataSource.database.bookmarkDao().countByUrl(url))
    }
}
