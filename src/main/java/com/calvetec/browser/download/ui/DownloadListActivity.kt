package com.calvetec.browser.download.ui

import android.os.Bundle
import app.activity.BaseActivity
import app.download.DownloadTracker
import com.calvetec.browser.R
import com.calvetec.browser.data.model.download.DownloadFileInfo

class DownloadListActivity : BaseActivity(), DownloadTracker.DownloadListener {

    private lateinit var downloadService: DownloadService

    override fun onDownloadInfo(info: DownloadFileInfo) {
        val fragment = supportFragmentManager.findFragmentByTag("main")
        if (fragment is DownloadTracker.DownloadListener) {
            fragment.onDownloadInfo(info)
        }
    }

    override fun onDownloadsLoaded(list: List<DownloadFileInfo>) {
        val fragment = supportFragmentManager.findFragmentByTag("main")
        if (fragment is DownloadTracker.DownloadListener) {
            fragment.onDownloadsLoaded(list)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download)
        supportActionBar?.o(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onPause() {
        super.onPause()
        downloadService.onResume()
    }

    override fun onResume() {
        super.onResume()
        downloadService.onPause()
    }
}
