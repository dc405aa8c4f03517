package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import v4.RecentSearchItem

/**
 * The RecentSearch table's DAO (implemented by RecentSearchDao2).
 */
@Dao
interface RecentSearchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(search: RecentSearchItem)
}
