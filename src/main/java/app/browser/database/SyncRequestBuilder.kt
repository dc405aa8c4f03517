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

    /** The start sites (the overview's GRID list). */
    fun listGrid(filter: Boolean): List<SyncItem> = records("Start", "id")

    /** The bookmarks; their table keeps no icon colour, so the overview's colour filter narrows nothing. */
    fun listBookmarks(filter: Boolean, filterEnabled: Boolean, filterBy: Long): List<SyncItem> = records("Bookmark", "id DESC")

    /** The visited pages, newest first. */
    fun listHistory(): List<SyncItem> = records("History", "time DESC")

    /** Deletes the rows of the overview's list ("GRID", "BOOKAMRK", "HISTORY") whose URL is the key. */
    fun delete(url: String, table: String) {
        appDatabase(context).openHelper.writableDatabase.delete(roomTable(table), "url = ?", arrayOf<Any>(url))
    }

    /** Empties the overview's list. */
    fun clearTable(table: String) {
        appDatabase(context).openHelper.writableDatabase.delete(roomTable(table), null, null)
    }

    /** The edit dialog's save: the row with the old URL takes the new title and URL. */
    fun update(table: String, oldUrl: String, title: String, url: String) {
        val values = ContentValues().apply { put("title", title); put("url", url) }
        appDatabase(context).openHelper.writableDatabase.update(roomTable(table), SQLiteDatabase.CONFLICT_REPLACE, values, "url = ?", arrayOf<Any>(oldUrl))
    }

    private fun records(table: String, order: String): List<SyncItem> {
        val cursor = appDatabase(context).openHelper.readableDatabase.query("SELECT title, url FROM $table ORDER BY $order")
        return cursor.use { c -> ArrayList<SyncItem>().apply { while (c.moveToNext()) add(SyncItem(c.getString(0), c.getString(1))) } }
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
        /** The app's Room table behind an overview list name. */
        fun roomTable(table: String) = when (table) { "GRID" -> "Start"; "HISTORY" -> "History"; else -> "Bookmark" }


        /** The app's Room database: the Hilt graph's singleton. */
        fun appDatabase(context: Context): AppDatabase =
            ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl).databaseProvider.get()
    }
}
