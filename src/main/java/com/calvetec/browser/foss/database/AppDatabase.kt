/*
 * Abstract Room database whose four accessors hand out the DAOs for downloads, bookmarks, history
 * and recent searches; Room supplies their implementations.
 */
package com.calvetec.browser.foss.database

import androidx.room.RoomDatabase
import app.dao.BookmarkDao
import app.download.dao.DownloadDao
import app.dao.RecentSearchDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun downloadDao(): DownloadDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun historyDao(): app.dao.DownloadDao
    abstract fun recentSearchDao(): RecentSearchDao
}
