/*
 * Gives Room's deletion adapter a DELETE statement for the Bookmark table and fills its single
 * placeholder from the item's id.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import v4.BookmarkItem;

public final class BookmarkDeletionAdapter extends EntityDeletionOrUpdateAdapter<BookmarkItem> {
    public BookmarkDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Bookmark` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, BookmarkItem value) {
        // Placeholder 1 is the id, so rows are matched by id alone.
        stmt.bindLong(1, ((BookmarkItem) value).id);
    }
}
