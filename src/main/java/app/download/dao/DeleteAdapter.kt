/*
 * Deletes one downloads row per entity by binding only the entity's id to the single placeholder,
 * so every other field is ignored.
 */
package app.download.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.calvetec.browser.data.model.download.DownloadFileInfo

internal class DeleteAdapter(
    database: RoomDatabase
) : EntityDeletionOrUpdateAdapter<DownloadFileInfo>(database) {
    override fun createQuery(): String {
        return "DELETE FROM `downloads` WHERE `id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: DownloadFileInfo) {
        statement.bindLong(1, entity.id)
    }
}
