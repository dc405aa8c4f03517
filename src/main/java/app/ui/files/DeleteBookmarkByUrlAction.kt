/*
 * Suspend action deleting the bookmark rows that match url, rather than a given entity, with no
 * reload.
 */
package app.ui.files

import com.calvetec.browser.ui.fragment.HomeViewModel

class DeleteBookmarkByUrlAction(private val viewModel: HomeViewModel, private val url: String) {
    suspend operator fun invoke() {
        viewModel.dataSource.database.bookmarkDao().deleteByUrl(url)
    }
}
