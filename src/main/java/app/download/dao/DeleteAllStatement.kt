package app.download.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Removes every row, unlike resetStates, which only rewrites state.
 */
internal class DeleteAllStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "Delete FROM downloads"
    }
}
