package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.download.util.l_2;

import v1.u_2;
import v1.w_2;

import v4.HistoryEntry;

public final class HistoryDao implements DownloadDao {
    public final u_2 __db;
    public final HistoryInsertionAdapter __insertionAdapterOfHistoryEntry;

    public final HistoryDeletionAdapter __deletionAdapterOfHistoryEntry;
    public final DeleteAllHistoryStatement __preparedStmtOfDeleteAll;

    public HistoryDao(final u_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryEntry = new HistoryInsertionAdapter(__db);
        this.__deletionAdapterOfHistoryEntry = new HistoryDeletionAdapter(__db);
        this.__preparedStmtOfDeleteAll = new DeleteAllHistoryStatement(__db);
    }

    @Override
    public void delete(HistoryEntry entry) {
        __db.b();
        __db.c();
        try {
            __deletionAdapterOfHistoryEntry.e(entry);
            __db.s();
        } finally {
            __db.o();
        }
    }

    @Override
    public LiveData<List<HistoryEntry>> getAllHistory() {
        final String _sql = "SELECT * FROM History ORDER BY id DESC";
        final w_2 _statement = w_2.f(_sql, 0);
        // The callable may run more than once, so the statement stays open until finalize releases
        // it.
        return __db.e.b(new String[]{"History"}, new Callable<List<HistoryEntry>>() {
            @Override
            public List<HistoryEntry> call() throws Exception {
                final Cursor _cursor = x1.a_2.b(__db, _statement);
                try {
                    final int _cursorIndexOfTitle = l_2.k(_cursor, "title");
                    final int _cursorIndexOfUrl = l_2.k(_cursor, "url");
                    final int _cursorIndexOfTime = l_2.k(_cursor, "time");
                    final int _cursorIndexOfId = l_2.k(_cursor, "id");
                    // Capacity is taken from the cursor's row count.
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
                        // Time is read without a null check, unlike title and url.
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        // The constructor takes no id, so it is assigned just after.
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
                _statement.h();
            }
        });
    }

    @Override
    public void insert(HistoryEntry entry) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfHistoryEntry.e(entry);
            __db.s();
        } finally {
            __db.o();
        }
    }

    @Override
    public void deleteAll() {
        __db.b();
        // The statement is taken before c() and always handed back in the finally block.
        final z1.f_2 _stmt = __preparedStmtOfDeleteAll.a();
        __db.c();
        try {
            // s() runs only if execution succeeded. o() always runs afterwards.
            _stmt.p();
            __db.s();
        } finally {
            __db.o();
            __preparedStmtOfDeleteAll.c(_stmt);
        }
    }
}
