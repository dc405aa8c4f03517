package app.ui.files

import com.calvetec.browser.ui.fragment.HomeViewModel

class CheckBookmarkedAction(private val viewModel: HomeViewModel, private val url: String) {
    suspend operator fun invoke() {
        // Publishes the bookmark count for url into itemCount for observers.
        viewModel.itemCount.value = viewModel.dataSource.database.bookmarkDao().countByUrl(url)
    }
}
