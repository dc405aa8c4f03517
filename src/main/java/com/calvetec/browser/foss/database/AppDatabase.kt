package com.calvetec.browser.foss.database

import androidx.room.RoomDatabase
import app.dao.BookmarkDao
import app.dao.DownloadDao
import app.dao.DownloadFileDao
import app.dao.RecentSearchDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun downloadDao(): DownloadDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun downloadFileDao(): DownloadFileDao
    abstract fun recentSearchDao(): RecentSearchDao
}
