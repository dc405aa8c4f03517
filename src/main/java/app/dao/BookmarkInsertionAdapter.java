/*
 * Supplies Room's insertion adapter with an INSERT OR REPLACE statement for Bookmark, and binds
 * title, url and id in the same order as its placeholders.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import v4.BookmarkItem;

public final class BookmarkInsertionAdapter extends EntityInsertionAdapter<BookmarkItem> {
    public BookmarkInsertionAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL for an id of 0. An item with id 0 is inserted with id NULL,
        // while id 12 replaces any row that conflicts with it.
        return "INSERT OR REPLACE INTO `Bookmark` (`title`,`url`,`id`) VALUES (?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final BookmarkItem item) {
        final BookmarkItem value = (BookmarkItem) item;
        // Null fields are bound as SQL NULL.
        if (value.title == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.title);
        }
        if (value.url == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.url);
        }
        stmt.bindLong(3, value.id);
    }
}
