/*
 * Implements DownloadDao on a RoomDatabase. The constructor builds an insert-or-replace adapter, a
 * delete adapter, an update adapter and a shared reset statement once, and the DAO methods reuse
 * them. Each write method runs in its own transaction, which commits only when
 * setTransactionSuccessful is reached before endTransaction, so a thrown exception rolls the write
 * back. Reads locate columns by name and turn each cursor row into a DownloadFileInfo; getById
 * runs once and returns, while getAll returns LiveData that re-runs the query whenever the
 * invalidation tracker reports a change to downloads.
 */
package app.download.dao

import android.database.Cursor
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.calvetec.browser.data.model.download.DownloadFileInfo
import java.util.concurrent.Callable

/**
 * Every adapter, statement and query below is bound to this one database instance.
 */
class DownloadDaoImpl(
    public val __db: RoomDatabase,
) : DownloadDao {
    /**
     * Created once in init and reused by insert for every entity.
     */
    val __insertionAdapterOfDownloadFileInfo: EntityInsertionAdapter<DownloadFileInfo>

    val __deletionAdapterOfDownloadFileInfo: EntityDeletionOrUpdateAdapter<DownloadFileInfo>

    val __updateAdapterOfDownloadFileInfo: EntityDeletionOrUpdateAdapter<DownloadFileInfo>

    /**
     * resetStates must pair each acquire with a release so later calls can reuse the compiled
     * statement.
     */
    val __preparedStmtOfResetStates: SharedSQLiteStatement

    init {
        this.__insertionAdapterOfDownloadFileInfo = object :
            EntityInsertionAdapter<DownloadFileInfo>(__db) {
            // nullif turns a bound id of 0 into NULL, so an entity with id 0 is written without an
            // explicit key; id 7 is written as 7, and OR REPLACE overwrites any row it conflicts
            // with.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `downloads` (`id`,`url`,`mimeType`,`root`,`name`,`size`,`resumable`,`startTime`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

            // Parameter indexes follow the column list in the SQL, 1 for id through 9 for state;
            // each nullable string is bound as SQL NULL when absent.
            override fun bind(statement: SupportSQLiteStatement, entity: DownloadFileInfo) {
                statement.bindLong(1, entity.id)
                val _tmpUrl: String? = entity.url
                if (_tmpUrl == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpUrl)
                }
                val _tmpMimeType: String? = entity.mimeType
                if (_tmpMimeType == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpMimeType)
                }
                // root is stored as the Uri's string form, and a null Uri is stored as NULL.
                val _tmp: String? = entity.root?.toString()
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp)
                }
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpName)
                }
                statement.bindLong(6, entity.size)
                // resumable is stored as an integer: true binds 1 and false binds 0.
                val _tmp_1: Int = if (entity.resumable) 1 else 0
                statement.bindLong(7, _tmp_1.toLong())
                statement.bindLong(8, entity.startTime)
                statement.bindLong(9, entity.state.toLong())
            }
        }
        // DeleteAdapter matches on id alone, so only entity.id affects which row is removed.
        this.__deletionAdapterOfDownloadFileInfo = DeleteAdapter(__db)
        this.__updateAdapterOfDownloadFileInfo = object :
            EntityDeletionOrUpdateAdapter<DownloadFileInfo>(__db) {
            // OR ABORT makes a constraint violation fail this statement with an exception, which
            // update's transaction then rolls back.
            override fun createQuery(): String =
                "UPDATE OR ABORT `downloads` SET `id` = ?,`url` = ?,`mimeType` = ?,`root` = ?,`name` = ?,`size` = ?,`resumable` = ?,`startTime` = ?,`state` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: DownloadFileInfo) {
                // Indexes 1 to 9 use the same order as insert. Index 10 repeats the id for the
                // WHERE clause, so the row is found by entity.id and its id column is rewritten to
                // that same value.
                statement.bindLong(1, entity.id)
                val _tmpUrl: String? = entity.url
                if (_tmpUrl == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpUrl)
                }
                val _tmpMimeType: String? = entity.mimeType
                if (_tmpMimeType == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpMimeType)
                }
                val _tmp: String? = entity.root?.toString()
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp)
                }
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpName)
                }
                statement.bindLong(6, entity.size)
                val _tmp_1: Int = if (entity.resumable) 1 else 0
                statement.bindLong(7, _tmp_1.toLong())
                statement.bindLong(8, entity.startTime)
                statement.bindLong(9, entity.state.toLong())
                statement.bindLong(10, entity.id)
            }
        }
        DeleteAllStatement(__db)
        // Kept in a field so resetStates reuses one compiled statement instead of preparing it on
        // every call.
        this.__preparedStmtOfResetStates = ResetStatesStatement(__db)
    }

    /**
     * Throws if called inside a suspending Room transaction. Otherwise it runs the shared
     * statement in its own transaction and releases it in finally, even when the update fails.
     */
    public override fun resetStates() {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfResetStates.acquire()
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfResetStates.release(_stmt)
        }
    }

    public override fun getAll(): LiveData<List<DownloadFileInfo>> {
        val _sql: String = "SELECT * FROM downloads ORDER BY id DESC"
        // Takes a pooled query with zero arguments. It is not released after each run because the
        // LiveData re-runs it on every invalidation.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Observes only the downloads table. Any committed change there makes active observers
        // re-run call and receive a freshly built list.
        return __db.invalidationTracker.createLiveData(arrayOf("downloads"), object :
            Callable<List<DownloadFileInfo>> {
            public override fun call(): List<DownloadFileInfo> {
                // Passes false so the cursor is not copied, and null for no cancellation signal.
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
                    val _cursorIndexOfMimeType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType")
                    val _cursorIndexOfRoot: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "root")
                    val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "size")
                    val _cursorIndexOfResumable: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "resumable")
                    val _cursorIndexOfStartTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime")
                    val _cursorIndexOfState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "state")
                    // Sized to the row count to avoid regrowth. Rows arrive in descending id
                    // order, so ids 1, 3 and 2 come out as 3, 2, 1.
                    val _result: MutableList<DownloadFileInfo> = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: DownloadFileInfo
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpUrl: String?
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                        }
                        val _tmpMimeType: String?
                        if (_cursor.isNull(_cursorIndexOfMimeType)) {
                            _tmpMimeType = null
                        } else {
                            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType)
                        }
                        val _tmpRoot: Uri?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfRoot)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfRoot)
                        }
                        _tmpRoot = if (_tmp != null) Uri.parse(_tmp) else null
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpSize: Long
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize)
                        val _tmpResumable: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfResumable)
                        // Any non-zero stored value reads as true, so 2 becomes true just like 1.
                        _tmpResumable = _tmp_1 != 0
                        val _tmpStartTime: Long
                        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
                        val _tmpState: Int
                        _tmpState = _cursor.getInt(_cursorIndexOfState)
                        // A NULL in url, mimeType, root or name makes the !! throw
                        // NullPointerException, ending the whole query for that refresh.
                        _item =
                            DownloadFileInfo(_tmpId, _tmpUrl!!, _tmpMimeType!!, _tmpRoot!!, _tmpName!!,
                                _tmpSize, _tmpResumable, _tmpStartTime, _tmpState)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closed after every run so each invalidation opens a fresh cursor.
                    _cursor.close()
                }
            }

            // Returns the pooled query only when this Callable is garbage collected, since the
            // LiveData may need it for as long as it lives.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Runs the update adapter in its own transaction. If no row has info.id, the UPDATE matches
     * nothing and returns normally.
     */
    public override fun update(info: DownloadFileInfo) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __updateAdapterOfDownloadFileInfo.handle(info)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Removes the row whose id equals info.id; deleting an id that is not present changes nothing.
     */
    public override fun delete(info: DownloadFileInfo) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deletionAdapterOfDownloadFileInfo.handle(info)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Runs synchronously on the calling thread, so it must not be called where blocking is
     * disallowed.
     */
    public override fun getById(id: Long): DownloadFileInfo? {
        val _sql: String = "select * from downloads where id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfMimeType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType")
            val _cursorIndexOfRoot: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "root")
            val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "size")
            val _cursorIndexOfResumable: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "resumable")
            val _cursorIndexOfStartTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime")
            val _cursorIndexOfState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "state")
            val _result: DownloadFileInfo?
            if (_cursor.moveToFirst()) {
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpUrl: String?
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                }
                val _tmpMimeType: String?
                if (_cursor.isNull(_cursorIndexOfMimeType)) {
                    _tmpMimeType = null
                } else {
                    _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType)
                }
                val _tmpRoot: Uri?
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfRoot)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfRoot)
                }
                _tmpRoot = if (_tmp != null) Uri.parse(_tmp) else null
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpSize: Long
                _tmpSize = _cursor.getLong(_cursorIndexOfSize)
                val _tmpResumable: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfResumable)
                _tmpResumable = _tmp_1 != 0
                val _tmpStartTime: Long
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
                val _tmpState: Int
                _tmpState = _cursor.getInt(_cursorIndexOfState)
                _result =
                    DownloadFileInfo(_tmpId, _tmpUrl!!, _tmpMimeType!!, _tmpRoot!!, _tmpName!!, _tmpSize,
                        _tmpResumable, _tmpStartTime, _tmpState)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            // Unlike getAll, the query is released right away because it is used once.
            _statement.release()
        }
    }

    /**
     * Returns the row id of the written row. An entity with id 0 gets a new id, and any other id
     * is written as given.
     */
    public override fun insert(info: DownloadFileInfo): Long {
        val _result: Long
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            _result = __insertionAdapterOfDownloadFileInfo.insertAndReturnId(info)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
        return _result
    }
}
