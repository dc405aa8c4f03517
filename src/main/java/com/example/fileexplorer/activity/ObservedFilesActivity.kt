/*
 * Lists file entries from FileDatabase in a vertical list and opens a viewer matching the tapped
 * row. onCreate attaches an empty FileListAdapter and sets up the toolbar. It then gets the
 * database and delivers it on an io scheduler thread to MultiCallbackAdapter's accept. showFiles
 * is how rows reach the adapter, and the storage listener posts a refresh back to the UI thread.
 * Coming back to the screen clears this app's notifications.
 */
package com.example.fileexplorer.activity

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.files.FileOpener
import app.explorer.adapters.FileListAdapter
import app.ui.files.MultiCallbackAdapter
import app.ui.files.RefreshRunnable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import com.example.fileexplorer.database.FileDatabase
import com.example.fileexplorer.pdfviewer.PDFViewActivity

import app.model.FileEntry

import listeners.FileItemActions

import pdf.PDFConfig

import java.io.File
import java.util.Locale
import java.util.Objects

class ObservedFilesActivity : AppCompatActivity() {
    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: FileListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    val typeImage = 1
    val typeVideo = 2
    val typeDirectory = 3
    val typeOther = 5
    val mimeTypes = ArrayList(
        listOf(
            "image/jpeg",
            "image/png",
            "image/jpg",
            "image/gif"
        )
    )
    /**
     * Same document extensions as the list in MoreActivity.
     */
    val suffixes =
        arrayOf("txt", "xlsx", "xls", "doc", "docx", "ppt", ".pptx", "pdf", "ODT", "apk", "CSV", "SQL", "PSD")
    private val storageListener = StorageListener()
    private val itemClickListener = ItemClickListener()

    @SuppressLint("CheckResult")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558436)
        // The adapter starts with two empty lists and is attached before any data arrives, so the
        // list stays blank until showFiles runs.
        adapter = FileListAdapter(ArrayList(), ArrayList(), itemClickListener, storageListener)
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView = findViewById(2131362722)
        if (recyclerView != null) {
            recyclerView!!.adapter = adapter
            recyclerView!!.layoutManager = layoutManager
        }
        toolbar = findViewById(2131362570)
        setSupportActionBar(toolbar)
        titleView = toolbar?.findViewById(2131362980)
        val theme = getString(2131952092)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled( true)
            actionBar.setBackgroundDrawable(ColorDrawable(resources.getColor(2131100389)))
            actionBar.setHomeAsUpIndicator(2131231307)
            actionBar.setDisplayShowTitleEnabled(false)
            if (theme == "0") titleView!!.text =
                getString(2131953201) else titleView!!.text = theme
            titleView!!.setTextColor(resources.getColor(2131100441))
        }
        supportActionBar
        // getInstance runs here on the main thread; subscribeOn only moves delivery of the result
        // to MultiCallbackAdapter onto an io thread, so view updates from there need to go through
        // the UI thread.
        val database = FileDatabase.getInstance(this)
        val source = Single.just(database)
        val scheduler: Scheduler = Schedulers.io()
        Objects.requireNonNull(scheduler, "scheduler is null")
        val single = source.subscribeOn(scheduler)
        // The returned Disposable is not kept, which the CheckResult suppression on onCreate
        // covers.
        single.subscribe(MultiCallbackAdapter(this)::accept)
    }

    /** The table's rows, as listed by MultiCallbackAdapter. */
    fun showFiles(entries: ArrayList<FileEntry<Any>>) {
        // Both lists get separate copies of the entries, so later changes to the caller's list or
        // to one adapter list don't show up in the other; notifyDataSetChanged then redraws every
        // row.
        adapter!!.files = ArrayList(entries)
        adapter!!.allFiles = ArrayList(entries)
        adapter!!.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * cancelAll removes every notification this app has posted, each time the screen returns to
     * the foreground.
     */
    protected override fun onResume() {
        super.onResume()
        val manager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
    }

    /**
     * Posting through runOnUiThread lets onUpdate be called from any thread; RefreshRunnable gets
     * this activity and the value 1.
     */
    private inner class StorageListener : StorageActivity.UpdateListener {
        override fun onUpdate() {
            runOnUiThread(RefreshRunnable(this@ObservedFilesActivity,
                1))
        }
    }

    private inner class ItemClickListener : FileItemActions {
        /**
         * The viewer is chosen by holder type, not by file content. File holders are then checked
         * by lower-cased suffix, so Report.PDF opens in PDFViewActivity and notes.txt in
         * TextReaderActivity, while other files go to FileOpener. Only the last branch, for other
         * holder types, catches and logs failures from FileOpener.
         */
        override fun onItemClick(holder: RecyclerView.ViewHolder?, entry: FileEntry<*>) {
            if (holder is FileListAdapter.ImageHolder) {
                val detailIntent =
                    Intent(this@ObservedFilesActivity, ViewImageActivity::class.java)
                detailIntent.putExtra("imagePath", entry.path)
                this@ObservedFilesActivity.startActivity(detailIntent)
            } else if (holder is FileListAdapter.VideoHolder) {
                val detailIntent =
                    Intent(this@ObservedFilesActivity, VideoViewActivity::class.java)
                detailIntent.putExtra("videoPath", entry.path)
                this@ObservedFilesActivity.startActivity(detailIntent)
            } else if (holder is FileListAdapter.FileHolder) {
                if (entry.path.lowercase(Locale.getDefault()).endsWith(".pdf")) {
                    // The path and view mode travel inside one config object sent as the PDFConfig
                    // extra.
                    val config = PDFConfig()
                    config.filePath = entry.path
                    config.viewMode = 1
                    val pdfIntent = Intent(this@ObservedFilesActivity, PDFViewActivity::class.java)
                    pdfIntent.putExtra("PDFConfig", config)
                    this@ObservedFilesActivity.startActivity(pdfIntent)
                } else if (entry.path.lowercase(Locale.getDefault()).endsWith( ".txt")) {
                    val detailIntent = Intent(this@ObservedFilesActivity, TextReaderActivity::class.java)
                    detailIntent.putExtra("txtPath", entry.path)
                    this@ObservedFilesActivity.startActivity(detailIntent)
                } else {
                    FileOpener.openFile(this@ObservedFilesActivity, File(entry.path))
                }
            } else {
                try {
                    FileOpener.openFile(
                        this@ObservedFilesActivity,
                        File(entry.path)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
