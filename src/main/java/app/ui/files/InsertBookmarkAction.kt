/*
 * Suspend action that builds a BookmarkItem from title and url and inserts it, without reloading
 * any list.
 */
package app.ui.files

import com.calvetec.browser.ui.fragment.HomeViewModel
import v4.BookmarkItem

class InsertBookmarkAction(private val viewModel: HomeViewModel, private val url: String, private val title: String) {
    suspend operator fun invoke() {
        viewModel.dataSource.database.bookmarkDao().insert(BookmarkItem(title, url))
    }
}
