/*
 * Gives Room's deletion adapter a DELETE statement for the History table and binds the entry's id
 * as its only parameter.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import v4.HistoryEntry;

public final class HistoryDeletionAdapter extends EntityDeletionOrUpdateAdapter<HistoryEntry> {

    public HistoryDeletionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `History` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, HistoryEntry value) {
        // Placeholder 1 is the id, so an id with no row deletes nothing.
        stmt.bindLong(1, ((HistoryEntry) value).id);
    }
}
