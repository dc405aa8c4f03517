/*
 * Declares Room's data access for the downloads table: a LiveData list ordered by descending id,
 * lookup by id, insert with replace-on-conflict, update, delete and a bulk state reset.
 */
package app.download.dao

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.calvetec.browser.data.model.download.DownloadFileInfo

@Dao
interface DownloadDao {

    // Moves every download still in state 0 to state 516.
    @Query("update downloads set state = 516 where state = 0")
    fun resetStates()

    @Query("SELECT * FROM downloads ORDER BY id DESC")
    fun getAll(): LiveData<List<DownloadFileInfo>>

    @Update
    fun update(info: DownloadFileInfo)

    /**
     * Saves info with only root swapped for Uri.parse(""); update finds the row by info.id and
     * writes the other columns from info unchanged.
     */
    fun clearRoot(info: DownloadFileInfo) {
        update(info.copy(root = Uri.parse("")))
    }

    @Delete
    fun delete(info: DownloadFileInfo)

    @Query("select * from downloads where id = :id")
    fun getById(id: Long): DownloadFileInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: DownloadFileInfo): Long
}
