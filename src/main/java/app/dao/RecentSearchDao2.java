package app.dao;

import v1.u_2;

import v4.RecentSearchItem;

/**
 * Writes recent searches through the insertion adapter inside the same b, c, s, o sequence as the
 * other DAOs.
 */
public final class RecentSearchDao2 implements RecentSearchDao {
    public final u_2 __db;
    public final RecentSearchInsertionAdapter __insertionAdapterOfSearchItem;

    public RecentSearchDao2(final u_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchItem = new RecentSearchInsertionAdapter(__db);
        new RecentSearchDeletionAdapter(__db);

    }

    @Override
    public void insert(RecentSearchItem search) {
        __db.b();
        __db.c();
        try {
            // s() is reached only when the insert did not throw.
            __insertionAdapterOfSearchItem.e(search);
            __db.s();
        } finally {
            __db.o();
        }
    }
}
