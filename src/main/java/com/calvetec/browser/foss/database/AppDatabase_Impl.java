/*
 * Implements the Room database over six tables (RecentSearch, History, Bookmark, Protected, Start,
 * downloads) at schema version 4. createOpenHelper hands Room's open helper a delegate that it
 * calls back into: createAllTables and onCreate for a new database, onPreMigrate, onValidateSchema
 * and onPostMigrate around migrations, and onOpen once a connection is ready. The invalidation
 * tracker watches the same six tables so observers learn of writes. clearAllTables empties every
 * table in one transaction. The four DAO getters each lazily create one shared instance, guarded
 * by double-checked locking on this object.
 */
package com.calvetec.browser.foss.database;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.dao.BookmarkDao;
import app.dao.BookmarkDao2;
import app.dao.HistoryDao;
import app.dao.RecentSearchDao;
import app.dao.RecentSearchDao2;
import app.download.dao.DownloadDao;
import app.download.dao.DownloadDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {

    // Each DAO field starts null and is set at most once by its getter; volatile makes a reference
    // written under the lock visible to threads doing the getter's unlocked first read.
    public volatile RecentSearchDao2 recentSearchDao;
    public volatile HistoryDao historyDao;
    public volatile BookmarkDao2 bookmarkDao;
    public volatile DownloadDaoImpl downloadDao;

    // Lists every table whose changes observers can track; the two empty maps mean no shadow
    // tables and no view-to-table mappings. A table left out here would produce no change
    // notifications.
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "RecentSearch", "History", "Bookmark", "Protected", "Start", "downloads");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration databaseConfiguration) {
        // Version 4 is the schema version; the two strings after the delegate are the identity
        // hash and legacy hash, which are compared with the hash stored in room_master_table when
        // the database opens, and opening fails if neither matches.
        final RoomOpenHelper _openHelperDelegate = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(4) {
            // Runs when the database is first created, and again after dropAllTables when the
            // helper rebuilds the schema; IF NOT EXISTS leaves an existing table untouched.
            // Columns and NOT NULL flags here must agree with onValidateSchema.
            @Override
            public final void createAllTables(final SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase framFw = _db;
                framFw.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearch` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                framFw.execSQL("CREATE TABLE IF NOT EXISTS `History` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                framFw.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                framFw.execSQL("CREATE TABLE IF NOT EXISTS `Protected` (`domain` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                framFw.execSQL("CREATE TABLE IF NOT EXISTS `Start` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `fileName` TEXT NOT NULL, `Ordinal` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                framFw.execSQL("CREATE TABLE IF NOT EXISTS `downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `root` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `resumable` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `state` INTEGER NOT NULL)");
                framFw.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in a single row with id 42; later opens read this row
                // back and compare it with the expected hash.
                framFw.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6d0a3d9416da99c7ceb56f03e1acb89')");
            }

            // Drops the six data tables but leaves room_master_table; createAllTables then
            // recreates them empty, so every stored row is lost.
            @Override
            public final void dropAllTables(final SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase framFw = _db;
                framFw.execSQL("DROP TABLE IF EXISTS `RecentSearch`");
                framFw.execSQL("DROP TABLE IF EXISTS `History`");
                framFw.execSQL("DROP TABLE IF EXISTS `Bookmark`");
                framFw.execSQL("DROP TABLE IF EXISTS `Protected`");
                framFw.execSQL("DROP TABLE IF EXISTS `Start`");
                framFw.execSQL("DROP TABLE IF EXISTS `downloads`");
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            // Runs after createAllTables on a new database and hands it to each registered
            // callback in list order; mCallbacks is null when none were registered, hence the
            // check.
            @Override
            public final void onCreate(final SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Keeps the connection in mDatabase and sets up the invalidation tracker on it before
            // any user onOpen callback runs, so those callbacks already see change tracking in
            // place.
            @Override
            public final void onOpen(final SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            // Runs before any migration step and removes the FTS content-sync triggers Room keeps
            // in the database.
            @Override
            public final void onPreMigrate(final SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Checks the live schema table by table, in the same order as createAllTables, and
            // returns on the first mismatch with a message showing expected and found definitions;
            // the helper treats a false result as a failed migration and throws.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Column arguments are name, SQL type, not-null flag and primary-key position;
                // only id has position 1 and the rest 0, so each key is the single id column.
                // TableInfo.read loads the real definition, and equals compares columns, foreign
                // keys and indices.
                final HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<String, TableInfo.Column>(3);
                _columnsRecentSearch.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsRecentSearch.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsRecentSearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentSearch = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentSearch = new TableInfo("RecentSearch", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
                final TableInfo _existingRecentSearch = TableInfo.read(_db, "RecentSearch");
                if (!_infoRecentSearch.equals(_existingRecentSearch)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecentSearch(com.calvetec.browser.foss.database.entity.RecentSearch).\n"
                            + " Expected:\n" + _infoRecentSearch + "\n"
                            + " Found:\n" + _existingRecentSearch);
                }
                final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(4);
                _columnsHistory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsHistory.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistory = new TableInfo("History", _columnsHistory, _foreignKeysHistory, _indicesHistory);
                final TableInfo _existingHistory = TableInfo.read(_db, "History");
                if (!_infoHistory.equals(_existingHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "History(com.calvetec.browser.foss.database.entity.HistoryEntity).\n"
                            + " Expected:\n" + _infoHistory + "\n"
                            + " Found:\n" + _existingHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(3);
                _columnsBookmark.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsBookmark.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookmark = new TableInfo("Bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
                final TableInfo _existingBookmark = TableInfo.read(_db, "Bookmark");
                if (!_infoBookmark.equals(_existingBookmark)) {
                    return new RoomOpenHelper.ValidationResult(false, "Bookmark(com.calvetec.browser.foss.database.entity.BookmarkEntity).\n"
                            + " Expected:\n" + _infoBookmark + "\n"
                            + " Found:\n" + _existingBookmark);
                }
                final HashMap<String, TableInfo.Column> _columnsProtected = new HashMap<String, TableInfo.Column>(2);
                _columnsProtected.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, null, 1));
                _columnsProtected.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProtected = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProtected = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProtected = new TableInfo("Protected", _columnsProtected, _foreignKeysProtected, _indicesProtected);
                final TableInfo _existingProtected = TableInfo.read(_db, "Protected");
                if (!_infoProtected.equals(_existingProtected)) {
                    return new RoomOpenHelper.ValidationResult(false, "Protected(com.calvetec.browser.foss.database.entity.ProtectedEntity).\n"
                            + " Expected:\n" + _infoProtected + "\n"
                            + " Found:\n" + _existingProtected);
                }
                final HashMap<String, TableInfo.Column> _columnsStart = new HashMap<String, TableInfo.Column>(5);
                _columnsStart.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsStart.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsStart.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                _columnsStart.put("Ordinal", new TableInfo.Column("Ordinal", "TEXT", true, 0, null, 1));
                _columnsStart.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStart = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStart = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStart = new TableInfo("Start", _columnsStart, _foreignKeysStart, _indicesStart);
                final TableInfo _existingStart = TableInfo.read(_db, "Start");
                if (!_infoStart.equals(_existingStart)) {
                    return new RoomOpenHelper.ValidationResult(false, "Start(com.calvetec.browser.foss.database.entity.StartEntity).\n"
                            + " Expected:\n" + _infoStart + "\n"
                            + " Found:\n" + _existingStart);
                }
                final HashMap<String, TableInfo.Column> _columnsDownloads = new HashMap<String, TableInfo.Column>(9);
                _columnsDownloads.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDownloads.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsDownloads.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, 1));
                _columnsDownloads.put("root", new TableInfo.Column("root", "TEXT", true, 0, null, 1));
                _columnsDownloads.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsDownloads.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsDownloads.put("resumable", new TableInfo.Column("resumable", "INTEGER", true, 0, null, 1));
                _columnsDownloads.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                _columnsDownloads.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDownloads = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDownloads = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDownloads = new TableInfo("downloads", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
                final TableInfo _existingDownloads = TableInfo.read(_db, "downloads");
                // A mismatch here, for example a downloads table lacking the startTime column
                // after an upgrade, makes the open fail instead of running DAO queries against a
                // table that does not fit them.
                if (!_infoDownloads.equals(_existingDownloads)) {
                    return new RoomOpenHelper.ValidationResult(false, "downloads(com.calvetec.browser.data.model.download.DownloadFileInfo).\n"
                            + " Expected:\n" + _infoDownloads + "\n"
                            + " Found:\n" + _existingDownloads);
                }
                // Reached only when all six tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c6d0a3d9416da99c7ceb56f03e1acb89", "2b7adc7d634cdd4ad6ec0df3ee4c983c");
        // Builds the framework helper configuration from Room's context and database name (a null
        // name gives an in-memory database) and registers the RoomOpenHelper as its callback, so
        // create, upgrade and open events reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration.Builder _helperBuilder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        _helperBuilder.name(databaseConfiguration.name);
        _helperBuilder.callback(_openHelperDelegate);
        SupportSQLiteOpenHelper.Configuration config = _helperBuilder.build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, since the deletes do
        // disk I/O.
        super.assertNotMainThread();
        // Getting the writable database opens it if needed, which can run creation or migration
        // first.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction: if any statement throws,
            // setTransactionSuccessful is skipped and endTransaction in finally rolls every delete
            // back, so tables are never left partly cleared. DELETE keeps the AUTOINCREMENT
            // counters, so if History's last id was 10 the next inserted row still gets 11.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `RecentSearch`");
            _db.execSQL("DELETE FROM `History`");
            _db.execSQL("DELETE FROM `Bookmark`");
            _db.execSQL("DELETE FROM `Protected`");
            _db.execSQL("DELETE FROM `Start`");
            _db.execSQL("DELETE FROM `downloads`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    // Maps each DAO type to the type converters it needs; every list is empty, so Room expects no
    // converter classes for them.
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typesMap = new HashMap<>();
        _typesMap.put(RecentSearchDao.class, Collections.emptyList());
        _typesMap.put(HistoryDao.class, Collections.emptyList());
        _typesMap.put(BookmarkDao.class, Collections.emptyList());
        _typesMap.put(DownloadDao.class, Collections.emptyList());
        return _typesMap;
    }

    // No automatic migrations are declared, so moving between schema versions depends on the
    // migrations or fallback set in the database configuration.
    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    // Empty because no auto-migration needs a spec, so none has to be supplied.
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    // Double-checked lazy creation: the unlocked read returns the DAO once it exists; otherwise
    // threads queue on this database object's lock, and the second null check lets only the first
    // create it. If two threads both see null, one builds BookmarkDao2 and the other then finds it
    // set and returns the same object.
    @Override
    public final BookmarkDao bookmarkDao() {
        if (bookmarkDao != null) {
            return bookmarkDao;
        } else {
            synchronized (this) {
                if (bookmarkDao == null) {
                    bookmarkDao = new BookmarkDao2(this);
                }
                return bookmarkDao;
            }
        }
    }

    // Same locked lazy creation; the DownloadDaoImpl is built on the first call and reused
    // afterwards.
    @Override
    public final DownloadDao downloadDao() {
        if (downloadDao != null) {
            return downloadDao;
        } else {
            synchronized (this) {
                if (downloadDao == null) {
                    downloadDao = new DownloadDaoImpl(this);
                }
                return downloadDao;
            }
        }
    }

    // Same locked lazy creation for the history DAO, built once and shared.
    @Override
    public final app.dao.DownloadDao historyDao() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized (this) {
                if (historyDao == null) {
                    historyDao = new HistoryDao(this);
                }
                return historyDao;
            }
        }
    }

    // Same pattern for RecentSearchDao2; all four getters lock on this database instance, so first
    // calls to different getters also wait on each other briefly.
    @Override
    public final RecentSearchDao recentSearchDao() {
        if (recentSearchDao != null) {
            return recentSearchDao;
        } else {
            synchronized (this) {
                if (recentSearchDao == null) {
                    recentSearchDao = new RecentSearchDao2(this);
                }
                return recentSearchDao;
            }
        }
    }
}
