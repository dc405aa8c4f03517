/*
 * Supplies Room's insertion adapter with an INSERT OR REPLACE statement for History and binds
 * title, url, time and id to the four placeholders in order.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import v4.HistoryEntry;

public final class HistoryInsertionAdapter extends EntityInsertionAdapter<HistoryEntry> {

    public HistoryInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL. An entry with time 5000 and id 0 is inserted with id
        // NULL, while the same entry with id 8 replaces any row that conflicts with it.
        return "INSERT OR REPLACE INTO `History` (`title`,`url`,`time`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, HistoryEntry item) {
        final HistoryEntry value = (HistoryEntry) item;
        // A null title or url is bound as SQL NULL.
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
        // time is bound as a plain long, with no null handling.
        stmt.bindLong(3, value.time);
        stmt.bindLong(4, value.id);
    }
}
