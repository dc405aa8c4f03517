/*
 * Relays download-tracker callbacks from this activity to the fragment tagged "main", but only if
 * that fragment also implements DownloadTracker.DownloadListener. The activity inflates
 * activity_download and enables the up button. It forwards its onResume and onPause to a
 * DownloadServiceConnection built around itself, so the connection follows the screen's lifecycle.
 */
package com.calvetec.browser.download.ui

import android.os.Bundle
import app.activity.BaseActivity
import app.download.DownloadTracker
import com.calvetec.browser.R
import com.calvetec.browser.data.model.download.DownloadFileInfo
import com.calvetec.browser.download.service.DownloadServiceConnection

/**
 * The downloads screen: activity_download holds the downloads list (DownloadFragment, tagged
 * "main"); the download service is bound while the screen is resumed.
 */
class DownloadListActivity : BaseActivity(), DownloadTracker.DownloadListener {

    /**
     * Constructed together with the activity, before onCreate runs; only onResume and onPause call
     * into it.
     */
    private val downloadService = DownloadServiceConnection(this)

    /**
     * The fragment is looked up by tag on every call rather than cached. An update that arrives
     * before the fragment is attached, or while a non-listener holds the tag, is dropped, because
     * the lookup yields null or fails the type check.
     */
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
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Finishes the activity first, then returns whatever the base up-navigation handling returns.
     */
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
