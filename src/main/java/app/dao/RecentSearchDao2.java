package app.dao;

import androidx.room.RoomDatabase;

import v4.RecentSearchItem;

/**
 * Writes recent searches through the insertion adapter inside the same assert, begin, success,
 * end sequence as the other DAOs.
 */
public final class RecentSearchDao2 implements RecentSearchDao {
    public final RoomDatabase __db;
    public final RecentSearchInsertionAdapter __insertionAdapterOfSearchItem;

    public RecentSearchDao2(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchItem = new RecentSearchInsertionAdapter(__db);
        new RecentSearchDeletionAdapter(__db);

    }

    @Override
    public void insert(RecentSearchItem search) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only when the insert did not throw.
            __insertionAdapterOfSearchItem.insert(search);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
