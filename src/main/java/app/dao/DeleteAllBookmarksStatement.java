/*
 * This shared Room statement removes every row of the Bookmark table. A caller acquires it,
 * executes it and releases it back.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteAllBookmarksStatement extends SharedSQLiteStatement {
    public DeleteAllBookmarksStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String query = "Delete FROM Bookmark";
        return query;
    }
}
