/*
 * Supplies Room's insertion adapter with an INSERT OR REPLACE statement for RecentSearch, binding
 * title and url from the item and a fixed third value.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import v4.RecentSearchItem;

public final class RecentSearchInsertionAdapter extends EntityInsertionAdapter<RecentSearchItem> {

    public RecentSearchInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // The third value is always bound as 0, so nullif(?, 0) yields NULL for id on every
        // insert.
        return "INSERT OR REPLACE INTO `RecentSearch` (`title`,`url`,`id`) VALUES (?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, RecentSearchItem item) {
        final RecentSearchItem value = (RecentSearchItem) item;
        // A null title or url is stored as SQL NULL. Otherwise the string is bound as is.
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
        stmt.bindLong(3, 0);
    }
}
