/*
 * Suspend action deleting one given bookmark through the bookmark DAO, without reloading any list
 * afterwards.
 */
package app.ui.files

import com.calvetec.browser.ui.fragment.HomeViewModel
import v4.BookmarkItem

class DeleteBookmarkAction(private val viewModel: HomeViewModel, private val bookmark: BookmarkItem) {
    suspend operator fun invoke() {
        viewModel.dataSource.database.bookmarkDao().delete(bookmark)
    }
}
