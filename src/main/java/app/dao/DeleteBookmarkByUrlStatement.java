/*
 * This shared Room statement deletes every Bookmark row whose url equals its one bound parameter.
 * BookmarkDao2.deleteByUrl binds it, runs it and releases it.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteBookmarkByUrlStatement extends SharedSQLiteStatement {
    public DeleteBookmarkByUrlStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String query = "Delete FROM Bookmark where url= ?";
        return query;
    }
}
