/*
 * Room generates the queries behind these methods; bookmarks are looked up and deleted by url, and
 * the list is observed rather than read once.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import v4.BookmarkItem

/**
 * The Bookmark table's DAO (implemented by BookmarkDao2).
 */
@Dao
interface BookmarkDao {

    /**
     * A result above 0 means at least one bookmark row holds this url.
     */
    @Query("SELECT COUNT() FROM Bookmark where url= :url")
    fun countByUrl(url: String): Int

    /**
     * Highest id first; Room re-emits the list after each write to the table.
     */
    @Query("SELECT * FROM Bookmark ORDER BY id DESC")
    fun getAll(): LiveData<List<BookmarkItem>>

    @Query("Delete FROM Bookmark where url= :url")
    fun deleteByUrl(url: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bookmark: BookmarkItem)

    @Delete
    fun delete(bookmark: BookmarkItem)
}
