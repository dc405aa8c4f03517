/*
 * Implements the Room database for a single table, files_table, holding a name, path, type,
 * timestamp and auto-increment id. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops and validates that table at schema version 1, and stores an identity hash that is
 * passed again to the helper so Room can compare them. onOpen records the open database, starts
 * the invalidation tracker and forwards the open to registered callbacks. clearAllTables empties
 * the table inside a transaction, and getFileDao lazily creates one FileDaoImpl that all later
 * calls share.
 */
package com.example.fileexplorer.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.FileDao;
import dao.FileDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FileDatabase_Impl extends FileDatabase {
  /**
   * Volatile so the unlocked read in getFileDao sees an instance fully built under the lock by
   * another thread.
   */
  public volatile FileDaoImpl fileDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
    SupportSQLiteOpenHelper.Configuration.Builder builder = 
      SupportSQLiteOpenHelper.Configuration.builder(
      databaseConfiguration.context);
    builder.name(databaseConfiguration.name);
    RoomOpenHelper roomOpenHelper = new RoomOpenHelper(
        databaseConfiguration, new RoomOpenHelper.Delegate(1) {
        @Override
        public final void createAllTables(SupportSQLiteDatabase sqlDatabase) {
          SupportSQLiteDatabase frameworkSQLiteDatabase = sqlDatabase;
          // Only id may be null, which lets SQLite assign it on insert; every other column is NOT
          // NULL.
          frameworkSQLiteDatabase.execSQL(
              "CREATE TABLE IF NOT EXISTS `files_table` (`name` TEXT NOT NULL, `path` TEXT NOT NULL, `type` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
          frameworkSQLiteDatabase.execSQL(
              "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          // The row with fixed id 42 holds the identity hash, the same string passed as the first
          // hash after this delegate.
          frameworkSQLiteDatabase.execSQL(
              "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1c1a2275cfc9b22268e7632315a8aa6c')");
        }
        
        @Override
        public final void onPostMigrate(SupportSQLiteDatabase sqlDatabase) {}
        
        @Override
        public final void onOpen(SupportSQLiteDatabase sqlDatabase) {
          // The database is stored before the invalidation tracker is initialised and callbacks
          // run, so both work against the opened connection.
          FileDatabase_Impl.this.mDatabase = sqlDatabase;
          FileDatabase_Impl.this.internalInitInvalidationTracker(sqlDatabase);
          List<RoomDatabase.Callback> list = FileDatabase_Impl.this.mCallbacks;
          if (list != null) {
            int x;
            for (x = 0; x < list.size(); x++)
              ((RoomDatabase.Callback)FileDatabase_Impl.this.mCallbacks.get(x)).onOpen(sqlDatabase); 
          } 
        }
        
        @Override
        public final void onCreate(SupportSQLiteDatabase sqlDatabase) {
          List<RoomDatabase.Callback> list = FileDatabase_Impl.this.mCallbacks;
          if (list != null) {
            int x;
            for (x = 0; x < list.size(); x++)
              ((RoomDatabase.Callback)FileDatabase_Impl.this.mCallbacks.get(x)).onCreate(sqlDatabase); 
          } 
        }
        
        @Override
        public final void dropAllTables(SupportSQLiteDatabase sqlDatabase) {
          sqlDatabase.execSQL(
              "DROP TABLE IF EXISTS `files_table`");
          List<RoomDatabase.Callback> list = FileDatabase_Impl.this.mCallbacks;
          if (list != null) {
            for (int x = 0, size = list.size(); x < size; x++)
              ((RoomDatabase.Callback)FileDatabase_Impl.this.mCallbacks.get(x)).getClass(); 
          } 
        }
        
        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sqlDatabase) {
          // Rebuilds the expected table to match the CREATE statement: name, path, type and
          // timeStamp have notNull true and primary-key position 0, while id has notNull false and
          // position 1.
          HashMap<String, TableInfo.Column> hashMap = 
            new HashMap<>(5);
          hashMap.put("name", 
              new TableInfo.Column("name", "TEXT", true, 0, null, 1));
          hashMap.put("path", 
              new TableInfo.Column("path", "TEXT", true, 0, null, 1));
          hashMap.put("type", 
              new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
          hashMap.put("timeStamp", 
              new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
          hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
          HashSet<TableInfo.Index> hashSet1 = new HashSet<>(
              0);
          TableInfo tableInfo1 = new TableInfo("files_table", hashMap, hashSet, hashSet1);
          TableInfo tableInfo2 = TableInfo.read(sqlDatabase, "files_table");
          // Any difference in columns, foreign keys or indices between the expected and the actual
          // table fails validation, with both descriptions in the message.
          if (!tableInfo1.equals(tableInfo2))
            return new RoomOpenHelper.ValidationResult(false, "files_table(com.example.fileexplorer.database.FileExplorerFile).\n Expected:\n" + tableInfo1 + "\n Found:\n" + tableInfo2); 
          return new RoomOpenHelper.ValidationResult(true, null);
        }
        
        @Override
        public final void onPreMigrate(SupportSQLiteDatabase sqlDatabase) {
          DBUtil.dropFtsSyncTriggers(sqlDatabase);
        }
      }, "1c1a2275cfc9b22268e7632315a8aa6c", "55168f8cc9badc79d3d8c595ba41e5a3");
    builder.callback(roomOpenHelper);
    SupportSQLiteOpenHelper openHelper = databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    return openHelper;
  }
  
  @Override
  public final void clearAllTables() {
    // Must run off the main thread, since it writes to the database synchronously.
    super.assertNotMainThread();
    SupportSQLiteDatabase sqlDatabase = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes the rows but keeps the table; because endTransaction runs in finally, an exception
      // before setTransactionSuccessful rolls the delete back.
      sqlDatabase.execSQL("DELETE FROM `files_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> hashMap = new HashMap<>(0);
    HashMap<String, Set<String>> hashMap1 = new HashMap<>(0);
    // Only files_table is observed; the two empty maps mean there are no shadow tables or views to
    // track.
    InvalidationTracker invalidationTracker = new InvalidationTracker(this, hashMap, hashMap1, new String[] { "files_table" });
    return invalidationTracker;
  }
  
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The DAO is registered with an empty list, meaning it needs no type converters.
    HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
    hashMap.put(FileDao.class, 
        Collections.emptyList());
    return hashMap;
  }
  
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }
  
  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> paramMap) {
    return Arrays.asList(new Migration[0]);
  }
  
  @Override
  public final FileDao getFileDao() {
    FileDao fileDao;
    // Fast path with no lock; the second null check inside the synchronized block ensures two
    // first-time callers still get one shared instance.
    if (this.fileDao != null)
      return this.fileDao; 
    synchronized (this) {
      if (this.fileDao == null)
        this.fileDao = new FileDaoImpl(this); 
      fileDao = this.fileDao;
      return fileDao;
    } 
  }
}
