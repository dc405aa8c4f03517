/*
 * Gives Room's deletion adapter a DELETE statement for the RecentSearch table, keyed on id.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import v4.RecentSearchItem;

public final class RecentSearchDeletionAdapter extends EntityDeletionOrUpdateAdapter<RecentSearchItem> {

    public RecentSearchDeletionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `RecentSearch` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, RecentSearchItem value) {
        // The id placeholder is bound to the literal 0 for every item, whatever fields the item
        // holds.
        stmt.bindLong(1, 0);
    }
}
