/*
 * Implements BookmarkDao on a RoomDatabase. Reads run a query and map cursor rows into
 * BookmarkItem objects. Writes go through the adapters or the shared statement built in the
 * constructor. Each write runs Room's suspending-transaction check, then begins a transaction,
 * runs its single statement, marks success and ends the transaction in a finally block. getAll
 * returns LiveData that Room's invalidation tracker recomputes after changes to the Bookmark
 * table.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import v4.BookmarkItem;

public final class BookmarkDao2 implements BookmarkDao {
    /**
     * Every query, adapter and statement of this object runs against this database, because the
     * constructor builds the adapters and statements on it.
     */
    public final RoomDatabase __db;
    public final BookmarkInsertionAdapter __insertionAdapterOfBookmarkItem;

    public final BookmarkDeletionAdapter __deletionAdapterOfBookmarkItem;
    /**
     * This shared prepared statement deletes by URL. acquire() hands it out and release() must
     * give it back, as deleteByUrl does in its finally block.
     */
    public final DeleteBookmarkByUrlStatement __preparedStmtOfDeleteByUrl;

    public BookmarkDao2(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBookmarkItem = new BookmarkInsertionAdapter(__db);
        this.__deletionAdapterOfBookmarkItem = new BookmarkDeletionAdapter(__db);
        final DeleteAllBookmarksStatement deleteAllBookmarksStatement = new DeleteAllBookmarksStatement(__db);
        this.__preparedStmtOfDeleteByUrl = new DeleteBookmarkByUrlStatement(__db);
    }


    @Override
    public int countByUrl(String url) {
        // An aggregate without GROUP BY always yields exactly one row. The single bound argument
        // is the URL to match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT() FROM Bookmark where url= ?", 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, url);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // The 0 fallback applies only if the cursor has no first row.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<BookmarkItem>> getAll() {
        // Rows come highest id first, so ids 3, 7 and 5 are returned as 7, 5, 3.
        final String _sql = "SELECT * FROM Bookmark ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // While the LiveData is observed, the tracker reruns this Callable whenever the Bookmark
        // table is invalidated, so observers get a fresh list after insert, delete or deleteByUrl.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Bookmark"}, new Callable<List<BookmarkItem>>() {
            @Override
            public List<BookmarkItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run, so column order in the
                    // table does not matter. A missing column throws.
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final List<BookmarkItem> _result = new ArrayList<BookmarkItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BookmarkItem _item;
                        final String _tmpTitle;
                        // title and url may be NULL in the table and are passed on as null.
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        // id is not a constructor argument. It is written into the public field
                        // after construction.
                        _item = new BookmarkItem(_tmpTitle, _tmpUrl);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void deleteByUrl(String url) {
        __db.assertNotSuspendingTransaction();
        // Binding happens before the transaction begins. Parameter 1 is the URL in the WHERE
        // clause, so every row with that URL is removed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUrl.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, url);
        __db.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only when execution did not throw;
            // endTransaction() runs either way.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement returns to the shared pool only after the transaction has ended,
            // whether or not the delete succeeded.
            __preparedStmtOfDeleteByUrl.release(_stmt);
        }
    }

    @Override
    public void insert(BookmarkItem bookmark) {
        __db.assertNotSuspendingTransaction();
        // Same order as the other writes: assert, begin, then the adapter call, with success marked only
        // when it did not throw, and end always.
        __db.beginTransaction();
        try {
            // The adapter binds the item and executes its INSERT OR REPLACE. A throw skips
            // setTransactionSuccessful, so endTransaction rolls the write back.
            __insertionAdapterOfBookmarkItem.insert(bookmark);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(BookmarkItem bookmark) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The deletion adapter matches on the item's id alone, so title and url are ignored.
            // An id with no matching row deletes nothing.
            __deletionAdapterOfBookmarkItem.handle(bookmark);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }


}
