/*
 * Room generates the queries behind these methods: the history list is observed newest first, and
 * entries are removed one at a time or all at once.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import v4.HistoryEntry

/**
 * The History table's DAO (implemented by HistoryDao).
 */
@Dao
interface DownloadDao {

    @Query("SELECT * FROM History ORDER BY id DESC")
    fun getAllHistory(): LiveData<List<HistoryEntry>>

    /**
     * A row with the same primary key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entry: HistoryEntry)

    @Delete
    fun delete(entry: HistoryEntry)

    @Query("Delete FROM History")
    fun deleteAll()
}
