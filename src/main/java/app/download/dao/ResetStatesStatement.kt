/*
 * Holds the bulk state reset that DownloadDaoImpl.resetStates acquires, runs in a transaction,
 * then releases.
 */
package app.download.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class ResetStatesStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "update downloads set state = 516 where state = 0"
    }
}
