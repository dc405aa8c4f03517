package com.calvetec.browser.download.ui

import android.os.Bundle
import app.activity.BaseActivity
import com.calvetec.browser.R
import com.calvetec.browser.download.service.DownloadServiceConnection

/**
 * The downloads screen: activity_download holds the downloads list (DownloadFragment, tagged
 * "main"); the download service is bound while the screen is resumed.
 */
class DownloadListActivity : BaseActivity() {

    private val downloadService = DownloadServiceConnection(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onPause() {
        super.onPause()
        downloadService.onPause()
    }

    override fun onResume() {
        super.onResume()
        downloadService.onResume()
    }
}
