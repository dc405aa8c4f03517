package com.example.fileexplorer.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of files_table: a file the app keeps track of; id is null until SQLite assigns one.
 */
@Entity(tableName = "files_table")
data class FileExplorerFile(
    @JvmField val name: String,
    @JvmField val path: String,
    @JvmField val type: Int,
    @JvmField val timeStamp: Long
) {
    @PrimaryKey(autoGenerate = true)
    @JvmField
    var id: Int? = null
}
