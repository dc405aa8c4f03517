package v4

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the RecentSearch table; id is assigned by SQLite on insert (0 means not yet stored).
 */
@Entity(tableName = "RecentSearch")
data class RecentSearchItem(
    @JvmField val title: String,
    @JvmField val url: String
) {
    @PrimaryKey(autoGenerate = true)
    @JvmField
    var id: Int = 0
}
