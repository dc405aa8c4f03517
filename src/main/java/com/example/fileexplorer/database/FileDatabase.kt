/*
 * Room database exposing FileDao, opened once per process by getInstance, which uses
 * double-checked locking on a volatile field.
 */
package com.example.fileexplorer.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.FileDao

abstract class FileDatabase : RoomDatabase() {
    abstract fun getFileDao(): FileDao

    companion object {
        @Volatile
        private var instance: FileDatabase? = null

        /**
         * One database for the whole process, opened on the application context.
         */
        fun getInstance(context: Context): FileDatabase =
            instance ?: synchronized(this) {
                // Second check inside the lock: a thread that waited while another built the
                // database reuses that instance instead of building a second one.
                instance ?: Room.databaseBuilder(context.applicationContext, FileDatabase::class.java, "file_database")
                    .build().also { instance = it }
            }
    }
}
