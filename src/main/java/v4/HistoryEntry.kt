package v4

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the History table; id is assigned by SQLite on insert (0 means not yet stored).
 */
@Entity(tableName = "History")
data class HistoryEntry(
    @JvmField val title: String,
    @JvmField val url: String,
    @JvmField val time: Long
) {
    @PrimaryKey(autoGenerate = true)
    @JvmField
    var id: Int = 0
}
