package dao

import androidx.room.Dao
import androidx.room.Query
import com.example.fileexplorer.database.FileExplorerFile

/**
 * The files_table DAO (implemented by FileDaoImpl).
 */
@Dao
interface FileDao {

    @Query("SELECT * FROM files_table")
    fun getAll(): List<FileExplorerFile>
}
