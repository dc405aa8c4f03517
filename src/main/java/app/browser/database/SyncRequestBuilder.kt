package app.browser.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SimpleSQLiteQuery
import app.di.SingletonComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import com.calvetec.browser.foss.database.AppDatabase

/**
 * The browser's lists: recent searches from the app's Room database (load), and per-table domain
 * lists (the block list's "REMOTE" ...) in a small SQLite database of their own.
 */
class SyncRequestBuilder(private val context: Context) {
    private var db: SQLiteDatabase? = null

    /** Recent searches whose title or URL starts with the query, newest first. */
    fun load(query: String?): List<SyncItem> {
        val prefix = (query ?: "") + "%"
        // Through the open helper, so the URL bar's focus listener may read it on the main thread.
        val cursor = appDatabase(context).openHelper.readableDatabase.query(
            SimpleSQLiteQuery("SELECT title, url FROM RecentSearch WHERE title LIKE ? OR url LIKE ? ORDER BY id DESC", arrayOf<Any>(prefix, prefix))
        )
        val items = ArrayList<SyncItem>()
        cursor.use { while (it.moveToNext()) items.add(SyncItem(it.getString(0), it.getString(1))) }
        return items
    }

    fun open(writable: Boolean) {
        val helper = DomainsHelper(context)
        db = if (writable) helper.writableDatabase else helper.readableDatabase
    }

    fun add(domain: String, table: String) {
        db!!.execSQL("CREATE TABLE IF NOT EXISTS $table (domain TEXT PRIMARY KEY)")
        db!!.insertWithOnConflict(table, null, ContentValues().apply { put("domain", domain) }, SQLiteDatabase.CONFLICT_IGNORE)
    }

    fun remove(domain: String, table: String) {
        db!!.execSQL("CREATE TABLE IF NOT EXISTS $table (domain TEXT PRIMARY KEY)")
        db!!.delete(table, "domain = ?", arrayOf(domain))
    }

    /** The domains in the table. */
    fun list(table: String): List<String> {
        db!!.execSQL("CREATE TABLE IF NOT EXISTS $table (domain TEXT PRIMARY KEY)")
        return db!!.query(table, arrayOf("domain"), null, null, null, null, null).use { c ->
            ArrayList<String>().apply { while (c.moveToNext()) add(c.getString(0)) }
        }
    }

    fun close() {
        db?.close()
        db = null
    }

    private class DomainsHelper(context: Context) : SQLiteOpenHelper(context, "domains.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {}
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    companion object {
        /** The app's Room database: the Hilt graph's singleton. */
        fun appDatabase(context: Context): AppDatabase =
            ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl).databaseProvider.get()
    }
}
