package com.example.fileexplorer.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Service that is handed the trending searches (SplashEventHandler, as an Rx consumer) and keeps the latest. */
class FileObserverService : Service() {
    val trends = ArrayList<Any?>()

    override fun onBind(intent: Intent?): IBinder? = null

    fun scheduleTrends(list: List<*>) {
        trends.clear()
        trends.addAll(list)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
