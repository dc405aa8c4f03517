/*
 * Shows a More screen with eight category tiles, a storage size summary and shortcut rows, but
 * only once storage access is granted. onCreate first checks storage access: all-files access on
 * Android R and later, or both read and write permissions before that. When access is missing, it
 * only opens the matching settings screen or permission request. With access it sets up the
 * toolbar, fills the shared PrefsStore if empty, schedules a repeating broadcast, flags the status
 * tile when the saved status count changed, and builds the tile grid. It then starts four
 * FileLoader loads, each paired with its own FileSizeRequest inside a callback, and shows the
 * media directory size from calculateFolderSize, while tile taps go to CategoryClickListener,
 * which maps each tile's typeId to a screen.
 */
package com.example.fileexplorer.activity

import app.browser.listeners.MultiCallbackListener
import app.browser.listeners.NavigationClickListener
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.MenuItem
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.statussaver.BaseStatusActivity
import app.statussaver.StatusRepository
import app.files.PrefsStore
import app.files.FileLoader
import app.files.FileSizeFormatter
import app.callbacks.AudioSizeCallback
import app.callbacks.DocumentSizeCallback
import app.explorer.adapters.MediaTypeAdapter
import app.ui.files.DataLoadCallback
import app.ui.files.MoreOptionsClickListener
import app.ui.files.ViewClickListener
import app.browser.listeners.OptionClickListener

import refs.FileSizeRequest

import listeners.OnMediaTypeClickListener

import models.MediaType

import permissions.PermissionHelper

import java.io.File
import java.util.Stack

class MoreActivity : BaseStatusActivity() {
    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var mediaAdapter: MediaTypeAdapter? = null
    /**
     * Set in onCreate when the saved status count differs from the current one; it becomes the
     * flag of the second tile.
     */
    private var hasNewStatuses = false
    /**
     * Filled once in onCreate with typeIds 1 to 8, which CategoryClickListener maps to screens; it
     * backs the tile adapter.
     */
    private val mediaTypes = ArrayList<MediaType>()
    private val categoryClickListener = CategoryClickListener()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558435)
        // On R and later, access means the all-files grant; earlier, both the read and the write
        // runtime permissions must be granted, so one alone counts as missing.
        var persmission: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            persmission = Environment.isExternalStorageManager()
        } else {
            val result =
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            val result1 =
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            persmission = result == PackageManager.PERMISSION_GRANTED
                    && result1 == PackageManager.PERMISSION_GRANTED
        }
        // When access is missing, this onCreate stops after the layout, and no toolbar, tiles,
        // loaders or alarm are set up here.
        if (!persmission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The app-specific settings screen is tried first; if starting it throws, such as
                // when no activity handles that action, the general all-files settings screen
                // opens instead with the same request code.
                try {
                    val intent =
                        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    val uri =
                        Uri.parse(String.format("package:%s", applicationContext.packageName))
                    intent.data = uri
                    startActivityForResult(intent, 2296)
                } catch (ex: Exception) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    startActivityForResult(intent, 2296)
                }
            } else {
                // Below R, the two runtime permissions are requested together through
                // PermissionHelper, along with a string resource.
                PermissionHelper.requestPermissions(
                    this,
                    getString(2131952284),
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        } else {
            toolbar =
                findViewById(2131362570)
            setSupportActionBar(toolbar)
            titleView = toolbar?.findViewById(2131362980)
            recyclerView =
                findViewById(2131362718)
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                val colorDrawable: ColorDrawable = ColorDrawable(resources.getColor(2131100389))
                actionBar.setBackgroundDrawable(colorDrawable)
                actionBar.setHomeAsUpIndicator(2131231307)
                actionBar.setDisplayShowTitleEnabled(false)
                val name: String = "More"
                if (name == "0") titleView!!.text = getString(2131953201) else titleView!!.text = "More"
                titleView!!.setTextColor(resources.getColor(2131100441))
            }
            supportActionBar
            // PrefsStore is a shared singleton, so its context and preferences are set only when
            // still null and values from an earlier caller are kept; preferences come from the
            // private FILE_EXP_SDK file.
            val prefsStore: PrefsStore = PrefsStore.getInstance()!!
            if (prefsStore.context == null) {
                prefsStore.context = this
            }
            if (prefsStore.prefs == null) {
                prefsStore.prefs =
                    prefsStore.context!!.getSharedPreferences("FILE_EXP_SDK", Context.MODE_PRIVATE)
            }
            // The new-status notifier (WhatsappAlarmManager) checks the status folder every 15 minutes.
            (getSystemService(ALARM_SERVICE) as android.app.AlarmManager).setInexactRepeating(android.app.AlarmManager.RTC, System.currentTimeMillis(), android.app.AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                android.app.PendingIntent.getBroadcast(this, 0, Intent(this, com.example.fileexplorer.service.WhatsappAlarmManager::class.java), android.app.PendingIntent.FLAG_IMMUTABLE))
            // New statuses are detected by count alone: with 3 saved and 5 entries now in the
            // .Statuses folder, the flag is set and 5 is stored, so the next launch compares
            // against 5. If the folder can't be listed, list() returns null, reading its size
            // throws, and the exception is only logged with the flag left false.
            try {
                    val numOfStatuses =
                        prefsStore.prefs!!.getInt(StatusRepository.fileCountLabel, 0)
                    val size = File(StatusRepository.mediaDir + "/.Statuses").list().size
                    if (numOfStatuses != size) {
                        hasNewStatuses = true
                        prefsStore.saveInt(StatusRepository.fileCountLabel, size)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Tiles go in typeId order; only the second tile carries the new-status flag, and each
            // typeId must match a branch in CategoryClickListener.
            mediaTypes.add(
                MediaType(
                    2131230900,
                    getString(2131952092), 1, false
                )
            )
            mediaTypes.add(
                MediaType(
                    2131231346,
                    getString(2131953396), 2,
                    hasNewStatuses
                )
            )
            mediaTypes.add(MediaType(2131231329, getString(2131953374), 3, false))
            mediaTypes.add(MediaType(2131231287, getString(2131952547), 4, false))
            mediaTypes.add(MediaType(2131231236, getString(2131952294), 5, false))
            mediaTypes.add(
                MediaType(
                    2131230898,
                    getString(2131952072), 6, false
                )
            )
            mediaTypes.add(MediaType(2131230824, getString(2131951855), 7, false))
            mediaTypes.add(
                MediaType(
                    2131231318,
                    getString(2131953201), 8, false
                )
            )
            mediaAdapter = MediaTypeAdapter(mediaTypes, categoryClickListener)
            if (recyclerView != null) {
                // With four columns and the default span of one per item, the eight tiles fill two
                // rows.
                recyclerView!!.layoutManager =
                    GridLayoutManager(this, 4)
                recyclerView!!.adapter = mediaAdapter
            }
            // Each load gets a fresh FileSizeRequest held by its callback; the document callback
            // is also handed the audio request object.
            val imageSizeRequest = FileSizeRequest()
            FileLoader.loadImages(this, MultiCallbackListener(this, imageSizeRequest))
            val videoSizeRequest = FileSizeRequest()
            FileLoader.loadVideos(this, DataLoadCallback(this, videoSizeRequest))
            val audioSizeRequest = FileSizeRequest()
            FileLoader.loadAudio(this, AudioSizeCallback(this, audioSizeRequest))
            // This extension list is the same as the Suffix extra sent by the Documents tile, so
            // the two should be changed together.
            val document = arrayOf(
                "txt",
                "xlsx",
                "xls",
                "doc",
                "docX",
                "ppt",
                ".pptx",
                "pdf",
                "ODT",
                "apk",
                "CSV", "SQL", "PSD"
            )
            val documentSizeRequest = FileSizeRequest()
            FileLoader.loadFiles(
                this,
                DocumentSizeCallback(this, documentSizeRequest, audioSizeRequest),
                document
            )
            // The size covers every file under the media directory; if the walk or the formatting
            // throws, the label shows Unknown.
            try {
                findViewById<AppCompatTextView>(2131362953)
                    .setText(FileSizeFormatter.format(
                        calculateFolderSize(
                            File(
                                StatusRepository.mediaDir
                            )
                        )
                    ))
            } catch (e: Exception) {
                e.printStackTrace()
                findViewById<AppCompatTextView>(2131362953).setText(
                    "Unknown"
                )
            }
            // The shortcut rows open the same screens as the tiles: Music, Documents, Images,
            // Videos and WhatsApp.
            findViewById<RelativeLayout>(2131362702).setOnClickListener(ViewClickListener(this, 2))
            findViewById<RelativeLayout>(2131362704).setOnClickListener(OptionClickListener(this, 2))
            findViewById<RelativeLayout>(2131362705).setOnClickListener(
                MoreOptionsClickListener(this, 1)
            )
            findViewById<RelativeLayout>(2131362707).setOnClickListener(NavigationClickListener(this, 3))
            findViewById<RelativeLayout>(2131362708).setOnClickListener(app.callbacks.ActionClickListener(this, 1))
        }
    }

    /**
     * The toolbar's up arrow acts as back; the item is still passed to the superclass, whose
     * result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Walks the tree with an explicit stack instead of recursion, so deep folders don't grow the
     * call stack: directories are pushed, files add their length, and directory entries add
     * nothing. Example: a folder with a.jpg of 100 bytes and sub/ holding b.mp4 of 400 bytes gives
     * 100 on the first pass and 500 after sub is popped. A folder whose listFiles returns null
     * makes the loop throw, which onCreate catches.
     */
    fun calculateFolderSize(folder: File): Long {
        val stack = Stack<File>()
        var size: Long = 0
        stack.clear()
        stack.push(folder)
        while (!stack.isEmpty()) {
            val child: File = stack.pop()
            for (file in child.listFiles()) {
                if (file.isDirectory()) {
                    stack.push(file)
                } else {
                    size += file.length()
                }
            }
        }
        return size
    }

    /**
     * Maps the tapped tile's typeId to a screen; a typeId outside 1 to 8 starts nothing.
     */
    private inner class CategoryClickListener : OnMediaTypeClickListener {
        override fun onMediaTypeClick( mediaType: MediaType) {
            val values = HashMap<String, String>()
            when (mediaType.typeId) {
                // Downloads opens StorageActivity with the downloads extra set to true, while
                // typeId 8 opens the same activity with no extras.
                1 -> {
                    values["FileManager_More"] = "Downloads"
                    val downloadsIntent = Intent(this@MoreActivity, StorageActivity::class.java)
                    downloadsIntent.putExtra("downloads", true)
                    this@MoreActivity.startActivity(downloadsIntent)
                }
                2 -> {
                    values["FileManager_More"] = "Whatsapp"
                    this@MoreActivity.startActivity(
                        Intent(
                            this@MoreActivity,
                            WhatsappActivity::class.java
                        )
                    )
                }
                // Videos and Images both open MediaActivity with request code 256; only Videos
                // sets the type extra, to 1, and Images sends none.
                3 -> {
                    values["FileManager_More"] = "Videos"
                    val intent = Intent(this@MoreActivity, MediaActivity::class.java)
                    intent.putExtra("type", 1)
                    this@MoreActivity.startActivityForResult(intent, 256)
                }
                4 -> {
                    // Music uses its own picker activity and request code 768.
                    values["FileManager_More"] = "Music"
                    this@MoreActivity.startActivityForResult(
                        Intent(this@MoreActivity, AudioPickActivity::class.java), 768
                    )
                }
                5 -> {
                    values["FileManager_More"] = "Images"
                    this@MoreActivity.startActivityForResult(
                        Intent(
                            this@MoreActivity,
                            MediaActivity::class.java
                        ), 256
                    )
                }
                6 -> {
                    values["FileManager_More"] = "Documents"
                    // Documents use the file picker filtered by the Suffix array, under request
                    // code 1024.
                    val documentsIntent = Intent(this@MoreActivity, NormalFilePickActivity::class.java)
                    documentsIntent.putExtra(
                        "Suffix", arrayOf(
                            "txt",
                            "xlsx",
                            "xls",
                            "doc",
                            "docX",
                            "ppt",
                            ".pptx",
                            "pdf",
                            "ODT",
                            "apk",
                            "CSV",
                            "SQL", "PSD"
                        )
                    )
                    this@MoreActivity.startActivityForResult(
                        documentsIntent,
                        1024
                    )
                }
                // Archives reuse the same picker and request code 1024 as Documents, limited to
                // the zip suffix and marked with an extra zip entry.
                7 -> {
                    values["FileManager_More"] = "Archives"
                    val zipIntent = Intent(this@MoreActivity, NormalFilePickActivity::class.java)
                    zipIntent.putExtra(
                        "Suffix", arrayOf(
                            "zip"
                        )
                    )
                    zipIntent.putExtra(
                        "zip", "zip"
                    )
                    this@MoreActivity.startActivityForResult(
                        zipIntent,
                        1024
                    )
                }
                8 -> {
                    values["FileManager_More"] = "Storage"
                    this@MoreActivity.startActivity(
                        Intent(
                            this@MoreActivity,
                            StorageActivity::class.java
                        )
                    )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_FLAG = 0
    }
}
