/*
 * This shared Room statement removes every row of the History table. HistoryDao.deleteAll
 * acquires, runs and releases it within a transaction.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteAllHistoryStatement extends SharedSQLiteStatement {
    public DeleteAllHistoryStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String query = "Delete FROM History";
        return query;
    }
}
