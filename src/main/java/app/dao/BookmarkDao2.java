package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.download.util.l_2;

import v1.u_2;
import v1.w_2;

import v4.BookmarkItem;

public final class BookmarkDao2 implements BookmarkDao {
    public final u_2 __db;
    public final BookmarkInsertionAdapter __insertionAdapterOfBookmarkItem;

    public final BookmarkDeletionAdapter __deletionAdapterOfBookmarkItem;
    public final DeleteBookmarkByUrlStatement __preparedStmtOfDeleteByUrl;

    public BookmarkDao2(final u_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfBookmarkItem = new BookmarkInsertionAdapter(__db);
        this.__deletionAdapterOfBookmarkItem = new BookmarkDeletionAdapter(__db);
        final DeleteAllBookmarksStatement deleteAllBookmarksStatement = new DeleteAllBookmarksStatement(__db);
        this.__preparedStmtOfDeleteByUrl = new DeleteBookmarkByUrlStatement(__db);
    }


    @Override
    public int countByUrl(String url) {
        // COUNT returns one row even when no bookmark matches, so the zero fallback below only
        // covers an empty cursor.
        final w_2 _statement = w_2.f("SELECT COUNT() FROM Bookmark where url= ?", 1);
        int _argIndex = 1;
        // SQL parameter positions start at 1.
        _statement.n(_argIndex, url);
        __db.b();
        final Cursor _cursor = x1.a_2.b(__db, _statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    @Override
    public LiveData<List<BookmarkItem>> getAllBookmarks() {
        // Newest first, assuming ids grow with each insert.
        final String _sql = "SELECT * FROM Bookmark ORDER BY id DESC";
        final w_2 _statement = w_2.f(_sql, 0);
        // The callable may run more than once, so the statement is released only in finalize, not
        // after each call.
        return __db.e.b(new String[]{"Bookmark"}, new Callable<List<BookmarkItem>>() {
            @Override
            public List<BookmarkItem> call() throws Exception {
                final Cursor _cursor = x1.a_2.b(__db, _statement);
                try {
                    final int _cursorIndexOfTitle = l_2.k(_cursor, "title");
                    final int _cursorIndexOfUrl = l_2.k(_cursor, "url");
                    final int _cursorIndexOfId = l_2.k(_cursor, "id");
                    // Capacity is sized from the row count to avoid regrowing the list.
                    final List<BookmarkItem> _result = new ArrayList<BookmarkItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BookmarkItem _item;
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
                        // The constructor takes no id, so id is set after construction.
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
                _statement.h();
            }
        });
    }

    @Override
    public void deleteByUrl(String url) {
        __db.b();
        // The statement is handed back in the finally block after use, even on failure.
        final z1.f_2 _stmt = __preparedStmtOfDeleteByUrl.a();
        int _argIndex = 1;
        _stmt.n(_argIndex, url);
        __db.c();
        try {
            // s() is reached only when execution did not throw. o() runs either way.
            _stmt.p();
            __db.s();
        } finally {
            __db.o();
            __preparedStmtOfDeleteByUrl.c(_stmt);
        }
    }

    @Override
    public void insert(BookmarkItem bookmark) {
        __db.b();
        // Same order as the other writes: b, c, then the adapter call, with s only on success and
        // o always.
        __db.c();
        try {
            __insertionAdapterOfBookmarkItem.e(bookmark);
            __db.s();
        } finally {
            __db.o();
        }
    }

    @Override
    public void delete(BookmarkItem bookmark) {
        __db.b();
        __db.c();
        try {
            __deletionAdapterOfBookmarkItem.e(bookmark);
            __db.s();
        } finally {
            __db.o();
        }
    }


}
