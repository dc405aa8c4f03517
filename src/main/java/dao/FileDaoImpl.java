/*
 * Implements FileDao.getAll by running SELECT * FROM files_table and turning each cursor row into
 * a FileExplorerFile. Column positions are looked up by name once before the loop. The cursor and
 * the pooled statement are released in finally, whether mapping succeeds or throws.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.example.fileexplorer.database.FileExplorerFile;

import java.util.ArrayList;
import java.util.List;

public final class FileDaoImpl implements FileDao {
    public final RoomDatabase __db;

    public FileDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<FileExplorerFile> getAll() {
        // The query takes zero bind arguments; acquire takes a statement from Room's pool, and
        // release in finally returns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM files_table", 0);
        // Refuses this blocking read on a thread running inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            // Each lookup throws if the column is missing from the table.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<FileExplorerFile> _result = new ArrayList<FileExplorerFile>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FileExplorerFile _item = new FileExplorerFile(_cursor.getString(_cursorIndexOfName),
                        _cursor.getString(_cursorIndexOfPath), _cursor.getInt(_cursorIndexOfType),
                        _cursor.getLong(_cursorIndexOfTimeStamp));
                // id is nullable, so a NULL column becomes null instead of the 0 that getInt would
                // give.
                _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
