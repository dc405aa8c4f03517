/*
 * Implements DownloadDao against the History table of a RoomDatabase. getAllHistory maps cursor
 * rows to HistoryEntry objects inside a LiveData, and insert, delete and deleteAll write through
 * adapters or a shared statement made in the constructor. Each write runs Room's
 * suspending-transaction check, then runs one statement in a transaction. That transaction is
 * marked successful only if the statement did not throw, and it is always ended in a finally
 * block. The LiveData recomputes when Room's invalidation tracker reports a change to History.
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

import v4.HistoryEntry;

public final class HistoryDao implements DownloadDao {
    public final RoomDatabase __db;
    public final HistoryInsertionAdapter __insertionAdapterOfHistoryEntry;

    public final HistoryDeletionAdapter __deletionAdapterOfHistoryEntry;
    /**
     * deleteAll uses this shared statement and must release it after each acquire.
     */
    public final DeleteAllHistoryStatement __preparedStmtOfDeleteAll;

    public HistoryDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryEntry = new HistoryInsertionAdapter(__db);
        this.__deletionAdapterOfHistoryEntry = new HistoryDeletionAdapter(__db);
        this.__preparedStmtOfDeleteAll = new DeleteAllHistoryStatement(__db);
    }

    @Override
    public void delete(HistoryEntry entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter deletes by the entry's id only. The other fields of the argument play no
            // part.
            __deletionAdapterOfHistoryEntry.handle(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<HistoryEntry>> getAllHistory() {
        // Rows come highest id first, so ids 2, 9 and 4 come back as 9, 4, 2.
        final String _sql = "SELECT * FROM History ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // While the LiveData is observed, any write that invalidates History reruns this Callable,
        // including insert, delete and deleteAll below.
        return __db.getInvalidationTracker().createLiveData(new String[]{"History"}, new Callable<List<HistoryEntry>>() {
            @Override
            public List<HistoryEntry> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    // time and id are read without a null check, unlike title and url.
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryEntry _item;
                        final String _tmpTitle;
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
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        // The constructor takes title, url and time. id is set afterwards through
                        // the public field.
                        _item = new HistoryEntry(_tmpTitle, _tmpUrl, _tmpTime);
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
    public void insert(HistoryEntry entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter runs INSERT OR REPLACE. An entry with id 0 gets a NULL id, and a nonzero
            // id replaces a conflicting row.
            __insertionAdapterOfHistoryEntry.insert(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before beginTransaction() and always handed back in the finally
        // block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // setTransactionSuccessful() runs only if execution succeeded; endTransaction() always
            // runs afterwards.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release follows endTransaction, so the shared statement is returned after the
            // transaction closes, even on failure.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
