package com.calvetec.browser.download.service

import android.content.Intent
import android.os.IBinder
import app.download.dao.DownloadDao
import app.download.service.InjectableService
import okhttp3.OkHttpClient

/**
 * The download service; Hilt injects its HTTP client and the downloads DAO in onCreate.
 */
class DownloadService : InjectableService() {

    lateinit var okHttpClient: OkHttpClient

    lateinit var databaseDao: DownloadDao

    override fun onBind(intent: Intent?): IBinder? = null
}
