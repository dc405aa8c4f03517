/*
 * Browses files on device storage. Outside search mode it lists one folder, currentDir, which
 * starts at the external storage root, the Downloads folder or a status folder, depending on the
 * intent. In search mode it asks FileLoader for images, videos, audio and documents, and their
 * callbacks fill allFiles. Each listing becomes FileEntry items typed 0 for folders and 1 to 5 for
 * kinds of file. A FileListAdapter shows them, and a horizontal category bar groups them by type,
 * with a leading item holding all of them. Item clicks descend into currentDir and back presses
 * climb out of it, each followed by loadFiles; onAllLoaded only builds the search list once all
 * four loaded flags are true.
 */
package com.example.fileexplorer.activity

import app.browser.listeners.ToolbarClickListener
import app.ui.files.ActionClickListener
import app.explorer.adapters.CategoryAdapter
import app.explorer.adapters.FileListAdapter
import app.component.FontLoader
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import app.files.EventStore
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CompositeStorageCallback
import app.callbacks.HttpTransportBackend
import app.callbacks.SearchKeyListener
import app.callbacks.StorageRunnable
import app.callbacks.StorageResultHandler
import app.callbacks.StorageTitleUpdater
import com.example.fileexplorer.AudioPlayerActivity
import com.example.fileexplorer.R
import com.example.fileexplorer.pdfviewer.PDFViewActivity
import models.CategoryItem
import app.model.FileEntry
import androidx.appcompat.app.ActionBar
import app.component.FontHolder
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import listeners.FileItemActions
import pdf.PDFConfig
import sorting.FileComparators
import app.statussaver.StatusRepository
import tasks.DelayedRefreshRunnable
import tasks.KeywordSearchRunnable
import ui.UiUpdateRunnable
import app.files.DurationFormatter
import app.files.FileOpener
import app.files.FileSizeFormatter
import app.callbacks.StorageListCallback
import app.files.FileLoader

class StorageActivity : BaseActivity() {
    /**
     * View references, all bound in onCreate and null before it runs.
     */
    var toolbar: Toolbar? = null
    var titleView: TextView? = null
    var searchBar: LinearLayout? = null
    var menuButton: AppCompatImageView? = null
    var fileList: RecyclerView? = null
    var categoryList: RecyclerView? = null
    @JvmField
    var fileAdapter: FileListAdapter? = null
    var categoryAdapter: CategoryAdapter? = null
    var listLayoutManager: LinearLayoutManager? = null
    var categoryLayoutManager: LinearLayoutManager? = null
    /**
     * Set just before the image viewer opens, so the folder is listed again once when the user
     * returns, in onResume.
     */
    var refreshOnResume: Boolean = false
    /**
     * Completion flags for search mode; onAllLoaded builds the list only when images, videos,
     * audio and documents are all marked true.
     */
    @JvmField
    var imagesLoaded: Boolean = false
    @JvmField
    var videosLoaded: Boolean = false
    @JvmField
    var audioLoaded: Boolean = false
    @JvmField
    var documentsLoaded: Boolean = false
    @JvmField
    var searchInput: EditText? = null
    @JvmField
    var emptyView: TextView? = null
    /**
     * The pending SearchTimer, kept so the next text change can cancel it before starting another.
     */
    var searchDebounceTimer: CountDownTimer? = null
    /**
     * Views found by findViewCached, keyed by view id.
     */
    var viewCache: LinkedHashMap<Int?, View?> = LinkedHashMap<Int?, View?>()
    /**
     * Codes stored in FileEntry.type and used as category keys; loadFiles uses 0 for folders, and
     * the category bar's all-items entry uses -1.
     */
    @JvmField
    val typeImage: Int = 1
    @JvmField
    val typeVideo: Int = 2
    @JvmField
    val typeDocument: Int = 3
    @JvmField
    val typeAudio: Int = 4
    @JvmField
    val typeOther: Int = 5
    /**
     * The folder that loadFiles lists outside search mode; onCreate may move it to Downloads or
     * the status folder, clicks descend into it and back presses climb to its parent.
     */
    var currentDir: File = Environment.getExternalStorageDirectory()
    /**
     * Exact MIME strings; an image whose MIME type is not in this list is not typed as an image
     * and falls through to the later checks in loadFiles.
     */
    var imageMimeTypes: ArrayList<String> =
        ArrayList<String>(listOf("image/jpeg", "image/png", "image/jpg", "image/gif"))
    /**
     * Matched by exact string equality against the extension DurationFormatter returns, so letter
     * case matters. Also passed to FileLoader.loadFiles in search mode.
     */
    val documentExtensions: Array<String> =
        arrayOf<String>(
            "txt", "xlsx", "xls", "doc", "docx", "ppt",
            "pptx", "pdf", "ODT", "apk", "CSV", "SQL",
            "PSD"
        )
    @JvmField
    var pendingFiles: ArrayList<FileEntry<*>> = ArrayList<FileEntry<*>>()
    /**
     * Filled in search mode, sorted in place by onAllLoaded and filtered by SearchTimer; the
     * reference never changes, only its contents.
     */
    @JvmField
    val allFiles: ArrayList<FileEntry<*>> = ArrayList<FileEntry<*>>()

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_filechooser)

        // Fonts are loaded only while no shared typeface is held; the two loaders are given 400
        // and 700.
        if (FontHolder.typeface == null) {
            FontLoader(this).load(400)
            FontLoader(this).load(700)
        }

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        titleView = toolbar?.findViewById(R.id.toolbarTitle)
        categoryList = findViewById(R.id.recycler_view_categories)
        fileList = findViewById(R.id.recycler_view_media)
        menuButton = findViewById(R.id.menu_button)
        searchBar = findViewById(R.id.linear_search_bar)
        searchInput = findViewById(R.id.search_input)
        // emptyView is the text_search_engine view, not the text_empty view that SearchTimer
        // toggles.
        emptyView = findViewById(R.id.text_search_engine)
        searchInput?.setTypeface(FontHolder.typeface)
        emptyView?.setTypeface(FontHolder.typeface)

        val backBtn = findViewById<ImageView>(R.id.img_back)
        // Clears the search box.
        backBtn?.setOnClickListener(ToolbarClickListener(this, 4))

        // Each edit cancels the pending timer and starts a new 300 ms one. Typing "abc" quickly
        // therefore filters once, for "abc", not three times.
        searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchDebounceTimer?.cancel()
                searchDebounceTimer = SearchTimer(s, this@StorageActivity).start()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // mode may be null; the icon lookup is then skipped, and StorageTitleUpdater receives the
        // null as is.
        var mode = intent.getStringExtra("browser")
        searchInput?.setOnKeyListener(SearchKeyListener(this))

        mode?.let { getSearchEngineIcon(it) }
        // Posting to the view's queue runs the updater on the main thread after onCreate has
        // returned.
        emptyView?.post(StorageTitleUpdater(this, mode))
        // The default title; the downloads and whatsapp branches below overwrite it.
        setToolbarTitle(titleView, getString(R.string.storage_picker))

        // Extras are checked in order and the first true one wins. Downloads also hides the search
        // bar, and search mode hides the toolbar and shows the search bar instead.
        if (intent.getBooleanExtra("downloads", false)) {
            setToolbarTitle(titleView, getString(R.string.downloads))
            searchBar?.visibility = View.GONE
            currentDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        } else if (this.intent.getBooleanExtra("whatsapp", false)) {
            setToolbarTitle(titleView, getString(R.string.whatsapp))
            currentDir = File(StatusRepository.statusesDir)
        } else if (this.intent.getBooleanExtra("search", false)) {
            toolbar?.setVisibility(View.GONE)
            searchBar?.setVisibility(View.VISIBLE)
        }

        // DARKMODE only changes the file list's background colour.
        if (this.intent.getBooleanExtra("DARKMODE", false)) {
            fileList?.setBackgroundColor(ContextCompat.getColor(this, R.color.dark))
        } else {
            fileList?.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        }

        // Starts the category bar with just its all-items entry, since there are no files yet.
        setupCategories(ArrayList<FileEntry<*>>())
        listLayoutManager = LinearLayoutManager(this)
        // A placeholder adapter with empty lists; loadFiles and onAllLoaded each replace it with a
        // new adapter once entries exist.
        fileAdapter = FileListAdapter(ArrayList<FileEntry<*>>(), ArrayList<FileEntry<*>>(), itemClickListener, uiRefreshCallback)
        fileList?.setAdapter(fileAdapter)
        fileList?.setLayoutManager(listLayoutManager)
        menuButton?.setOnClickListener(ActionClickListener(this, 3))

        // A non-empty keyword extra schedules KeywordSearchRunnable on the main thread one second
        // later.
        val keyword = intent.getStringExtra("keyword")
        if (!keyword.isNullOrEmpty()) {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed(KeywordSearchRunnable(this, 1), 1000)
        }
    }

    /**
     * Climbs one folder per press until currentDir equals the starting folder for the mode:
     * Downloads, the status folder or the storage root. At that folder, the default back action
     * runs. For example, from DCIM/Camera under the storage root, back lists DCIM. File equality
     * compares paths, and any exception, such as a null parent, also falls back to the default
     * back action.
     */
    override fun onBackPressed() {
        try {
            if (intent.getBooleanExtra("downloads", false)) {
                if (currentDir == Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)) {
                    super.onBackPressed()
                } else {
                    currentDir = File(currentDir.parent)
                    setToolbarTitle(titleView, currentDir.name)
                    loadFiles()
                }
            } else if (intent.getBooleanExtra("whatsapp", false)) {
                if (currentDir == File(StatusRepository.statusesDir)) {
                    super.onBackPressed()
                } else {
                    currentDir = File(currentDir.parent)
                    setToolbarTitle(titleView, currentDir.name)
                    loadFiles()
                }
            } else if (currentDir == Environment.getExternalStorageDirectory()) {
                super.onBackPressed()
            } else {
                currentDir = File(currentDir.parent)
                setToolbarTitle(titleView, currentDir.name)
                loadFiles()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        val menuItem = menu.findItem(R.id.action_search)
        val searchView = menuItem.actionView as SearchView
        // Each change to the menu search text is handed to the adapter's fileFilter. Returning
        // false leaves the SearchView's own handling in place.
        searchView.setOnQueryTextListener (object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                fileAdapter!!.fileFilter.filter(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }


        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button, climbing one folder; the super
        // result is still returned.
        if (item.itemId ==  android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so each return from the image viewer reloads only
        // once.
        if (this.refreshOnResume) {
            this.refreshOnResume = false
            loadFiles()
        }
    }

    /**
     * In search mode, this starts four loaders that report through their callback objects, then
     * returns at once. Otherwise it lists currentDir on the calling thread, types each entry, puts
     * folders first, and swaps in a new category bar and adapter.
     */
    override fun loadFiles() {
        if (this.intent.getBooleanExtra("search", false)) {
            FileLoader.loadImages(this, CompositeStorageCallback(this))
            FileLoader.loadVideos(this, StorageListCallback(this))
            FileLoader.loadAudio(this, StorageResultHandler(this))
            FileLoader.loadFiles(this, HttpTransportBackend(this), this.documentExtensions)
            return
        }

        // list() is null when currentDir cannot be listed as a directory. In that case nothing
        // changes, and the progress bar stays as it was.
        if (currentDir.list() != null) {
            val pendingFiles = ArrayList<FileEntry<*>>()
            val files = currentDir.listFiles()
            // Entries are ordered by FileComparators.DEFAULT first. The insertion step below then
            // moves folders ahead while keeping their relative order.
            Arrays.sort(files, FileComparators.DEFAULT)
            // Counts the non-folder entries added so far, which tells where the folder block ends.
            var fileCount = 0

            for (file in files) {

                // Names starting with a dot are skipped, so they never appear or count.
                if (!file.name.startsWith(".")) {
                    val fileItem = FileEntry<Any?>()
                    fileItem.name = file.name

                    // The first matching check sets the type: folder 0, listed image MIME 1, MIME
                    // containing "video" 2, MIME containing "audio" 4, known document extension
                    // with a non-null MIME 3, else 5. For example, song.mp3 with "audio/mpeg" gets
                    // 4. Folders get no path.
                    if (File(currentDir.absolutePath + "/" + file.name).isDirectory) {
                        fileItem.type = 0
                    } else if (imageMimeTypes.contains(FileSizeFormatter.getMimeType(file))) {
                        fileItem.type = typeImage
                        fileItem.path = file.absolutePath
                    } else if (FileSizeFormatter.getMimeType(file) != null && FileSizeFormatter.getMimeType(
                            file
                        )!!.contains("video")
                    ) {
                        fileItem.type = typeVideo
                        fileItem.path = file.absolutePath
                    } else if (FileSizeFormatter.getMimeType(file) != null && FileSizeFormatter.getMimeType(
                            file
                        )!!.contains("audio")
                    ) {
                        fileItem.type = typeAudio
                        fileItem.path = file.absolutePath
                    } else if (FileSizeFormatter.getMimeType(file) != null && documentExtensions.contains(
                            DurationFormatter.getExtension(file.absolutePath)
                        )
                    ) {
                        fileItem.type = typeDocument
                        fileItem.path = file.absolutePath
                    } else {
                        fileItem.type = typeOther
                        fileItem.path = file.absolutePath
                    }

                    // Only folders return a non-null list(), so only they get childCount, which
                    // includes dot-entries. A folder holding 7 entries gets 7.
                    if (File(currentDir.absolutePath + "/" + file.name).list() != null) {
                        fileItem.childCount = File(currentDir.absolutePath + "/" + file.name).list()?.size!!
                    }

                    // Directories stay ahead of all files added so far
                    if (fileItem.type == 0) {
                        // Example: pendingFiles is [dirA, f1, f2] and fileCount is 2, so a new
                        // folder goes in at 3 - 2 = 1, giving [dirA, dirB, f1, f2].
                        val insertIndex = pendingFiles.size - fileCount
                        pendingFiles.add(insertIndex, fileItem)
                    } else {
                        fileCount++
                        pendingFiles.add(fileItem)
                    }
                }
            }

            // The !! throws if the layout has no progress_bar view.
            val progressBar =
                findViewCached(R.id.progress_bar) as ProgressBar?
            progressBar!!.visibility = View.GONE

            // These lines run once, after the loop, so the category bar and the adapter are
            // rebuilt from the whole listing, also for a folder that is empty or holds only
            // dot-entries.
            setupCategories(pendingFiles)
            // The adapter gets the list and a separate copy of it, so changes to one list object
            // do not show up in the other.
            fileAdapter = FileListAdapter(pendingFiles,
                ArrayList(pendingFiles),
                itemClickListener,
                uiRefreshCallback)
            fileList?.adapter = fileAdapter
            fileList?.layoutManager = listLayoutManager
        }
    }

    /**
     * Groups entries by type in first-seen order and puts an all-items entry with key -1 and
     * selected true at the front. It then installs a new adapter and horizontal layout manager.
     * For example, [dir, img, dir] yields all (3), 0 (2), 1 (1). An empty list yields only the
     * all-items entry.
     */
    fun setupCategories(files: ArrayList<FileEntry<*>>) {
        val categoryMap = LinkedHashMap<Int, ArrayList<FileEntry<*>>>()

        for (item in files) {
            val type = item.type
            var list = categoryMap.get(type)

            if (list == null) {
                list = ArrayList<FileEntry<*>>()
                categoryMap.put(type, list)
            }

            list.add(item)
        }

        val categoryList = ArrayList<CategoryItem>()

        categoryList.add(
            CategoryItem(
                files,
                -1,
                true
            )
        )

        for (entry in categoryMap.entries) {
            categoryList.add(
                CategoryItem(
                    entry.value,
                    (entry.key as Int?)!!, false
                )
            )
        }

        // A click clears every selected flag, marks the clicked entry, redraws the bar, and shows
        // that entry's items in the file list. It reads categoryAdapter when clicked, so it uses
        // whatever categories updateCategories last set.
        val listener: CategoryAdapter.CategoryClickListener = object : CategoryAdapter.CategoryClickListener {
            override fun onCategoryClick(position: Int) {
                val categories = categoryAdapter?.categories

                if (categories != null) {
                    for (item in categories) {
                        item.selected = false
                    }
                }

                val selectedCategory = categoryAdapter?.categories?.get(position)
                if (selectedCategory != null) {
                    selectedCategory.selected = true
                }

                categoryAdapter?.notifyDataSetChanged()

                if (fileAdapter != null) {
                    val list = categoryAdapter?.categories?.get(position)?.items
                    // The cast throws if the category's items are not an ArrayList.
                    fileAdapter!!.updateList(list as ArrayList<FileEntry<*>>)
                }
            }
        }

        categoryAdapter = CategoryAdapter(categoryList, listener)
        categoryLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        this.categoryList?.adapter = categoryAdapter
        this.categoryList?.layoutManager = categoryLayoutManager
    }

    /**
     * Acts on the holder's class. A folder is entered and listed. Images, videos, audio, PDF and
     * text files open their own viewers, and anything else goes to FileOpener. Every click is then
     * saved as an event through EventStore.
     */
    val itemClickListener: FileItemActions = object : FileItemActions {
        override fun onItemClick(holder: RecyclerView.ViewHolder?, data: FileEntry<*>) {
            val analytics = EventStore(applicationContext)

            val map = HashMap<String, Any?>()
            map["name"] = data.name
            map["path"] = data.path
            map["type"] = data.type
            map["id"] = data.id
            map["files"] = data.files
            map["object"] = data
            map["LocalStr"] = true

            if (holder is FileListAdapter.DirectoryHolder) {
                setToolbarTitle(titleView, data.name)
                // The next folder path is built by appending the clicked name to the current one.
                currentDir = File(currentDir.absoluteFile.toString() + "/" + data.name)
                loadFiles()
                map["type_name"] = "directory"
            } else if (holder is FileListAdapter.ImageHolder) {
                // The image viewer is the only target that triggers a reload when the user
                // returns.
                refreshOnResume = true
                val intent = Intent(this@StorageActivity, ViewImageActivity::class.java)
                intent.putExtra("imagePath", data.path)
                startActivity(intent)
                map["type_name"] = "image"
            } else if (holder is FileListAdapter.VideoHolder) {
                val intent = Intent(this@StorageActivity, VideoViewActivity::class.java)
                intent.putExtra("videoPath", data.path)
                startActivity(intent)
                map["type_name"] = "video"
            } else if (holder is FileListAdapter.AudioHolder) {
                val intent = Intent(this@StorageActivity, AudioPlayerActivity::class.java)
                intent.putExtra("audioPath", data.path)
                intent.putExtra("audioName", data.name)
                startActivity(intent)
                map["type_name"] = "audio"
            } else if (holder is FileListAdapter.FileHolder) {
                if (data.path.lowercase(Locale.getDefault()).endsWith(".pdf")) {
                    val pdfConfig = PDFConfig()
                    pdfConfig.filePath = data.path
                    // The PDF viewer is started with view mode 1.
                    pdfConfig.viewMode = 1
                    val intent = Intent(this@StorageActivity, PDFViewActivity::class.java)
                    intent.putExtra("PDFConfig", pdfConfig)
                    this@StorageActivity.startActivity(intent)
                    map["type_name"] = "file"
                } else if (data.path.lowercase(Locale.getDefault()).endsWith(".txt")) {
                    val intent = Intent(this@StorageActivity, TextReaderActivity::class.java)
                    intent.putExtra("txtPath", data.path)
                    startActivity(intent)
                    map["type_name"] = "file"
                } else if (data.path.lowercase(Locale.getDefault()).endsWith(".mp3")) {
                    val intent = Intent(this@StorageActivity, AudioPlayerActivity::class.java)
                    intent.putExtra("audioPath", data.path)
                    intent.putExtra("audioName", data.name)
                    startActivity(intent)
                    map["type_name"] = "file"
                } else {
                    FileOpener.openFile(this@StorageActivity, File((data.path)))
                    map["type_name"] = "file"
                }
            } else {
                // Only this last branch guards openFile. If it throws, type_name stays unset, but
                // the event is still saved below.
                try {
                    FileOpener.openFile(this@StorageActivity, File((data.path)))
                    map["type_name"] = "file"
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            // If reading "count" fails or returns the default -1, the event gets key "0" and the
            // count becomes 1. Otherwise the event gets the stored count and the count goes up by 1. Example: a stored 4 gives
            // key "4", then 5.
            var count = -1
            try {
                count = analytics.prefs!!.getInt("count", -1)
            } catch (_: Exception) {
            }

            if (count == -1) {
                analytics.saveEvent("0", map)
                analytics.setCount(1)
            } else {
                count = -1
                try {
                    count = analytics.prefs!!.getInt("count", -1)
                } catch (_: Exception) {
                }

                analytics.saveEvent(count.toString(), map)
                analytics.setCount(count + 1)
            }
        }
    }

    /**
     * A single callback that FileListAdapter receives as uiRefreshCallback.
     */
    interface UpdateListener {
        fun onUpdate()
    }

    /**
     * onUpdate may be called off the main thread; runOnUiThread moves UiUpdateRunnable onto it.
     */
    val uiRefreshCallback: UpdateListener = object : UpdateListener {
        override fun onUpdate() {
            runOnUiThread(UiUpdateRunnable(this@StorageActivity, 1))
        }
    }

    /**
     * The storage change is answered by posting StorageRunnable to the main looper, not by running
     * it inline.
     */
    override fun onStorageChanged() {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post(StorageRunnable(this, 0))
    }

    /**
     * Looks an id up once and keeps the view afterwards. A null result is not cached, so a missing
     * view is searched for again on every call.
     */
    fun findViewCached(id: Int): View? {
        var view = this.viewCache.get(id)

        if (view == null) {
            view = findViewById(id)

            if (view != null) {
                this.viewCache.put(id, view)
            }
        }

        return view
    }

    /**
     * Does nothing to the list until all four loaded flags are true. It then hides the progress
     * bar and reverse-sorts allFiles by name with NameComparator. Last, it rebuilds the categories
     * and the adapter from allFiles. DelayedRefreshRunnable is posted 300 ms later on every call,
     * whether or not the flags are all set.
     */
    fun onAllLoaded() {
        if (imagesLoaded && videosLoaded && audioLoaded && documentsLoaded) {
            val progressBar = findViewCached(R.id.progress_bar) as ProgressBar?
            progressBar!!.setVisibility(View.GONE)

            // Sorting is skipped for zero or one entries; any sort reorders allFiles in place,
            // which SearchTimer later filters.
            if (allFiles.size > 1) {
                allFiles.sortWith(NameComparator())
            }

            setupCategories(this.allFiles)
            fileAdapter = FileListAdapter(allFiles,
                ArrayList(allFiles),
                itemClickListener,
                uiRefreshCallback)
            fileList?.adapter = fileAdapter
            fileList?.layoutManager = listLayoutManager
        }

        Handler(Looper.getMainLooper()).postDelayed(DelayedRefreshRunnable(this, 1), 300)
    }

    /**
     * Groups entries like setupCategories, but replaces the existing adapter's categories and
     * keeps its click listener instead of building a new adapter. Selection goes back to the
     * all-items entry. SearchTimer calls it with the filtered list. The list is returned even when
     * no adapter exists yet.
     */
    fun updateCategories(files: ArrayList<FileEntry<*>>): List<CategoryItem> {
        val categoryMap = LinkedHashMap<Int?, ArrayList<FileEntry<*>>>()

        for (item in files) {
            val type = item.type
            var list = categoryMap.get(type)

            if (list == null) {
                list = ArrayList<FileEntry<*>>()
                categoryMap.put(type, list)
            }

            list.add(item)
        }

        val categoryList = ArrayList<CategoryItem>()
        categoryList.add(CategoryItem(files, -1, true))

        for (entry in categoryMap.entries) {
            categoryList.add(
                CategoryItem(
                    entry.value,
                    entry.key!!, false
                )
            )
        }

        if (categoryAdapter != null) {
            categoryAdapter!!.categories = categoryList
            categoryAdapter!!.notifyDataSetChanged()
        }

        return categoryList
    }

    /**
     * Case-insensitive substring checks in a fixed order, where the first match wins; for example,
     * "Basket" matches "ask". A name matching none of them also gets the Google icon.
     */
    fun getSearchEngineIcon(browserName: String): Drawable? {
        if (browserName.contains("google", true)) {
            return getDrawable(R.drawable.ic_google)
        }

        if (browserName.contains("bing", true)) {
            return getDrawable(R.drawable.ic_bing)
        }

        if (browserName.contains("yahoo", true)) {
            return getDrawable(R.drawable.ic_yahoo)
        }

        if (browserName.contains("ask", true)) {
            return getDrawable(R.drawable.ic_ask)
        }

        if (browserName.contains("aol", true)) {
            return getDrawable(R.drawable.ic_aol)
        }

        return getDrawable(R.drawable.ic_google)
    }

    /**
     * Each call resets the action bar: up arrow, white background, back indicator, built-in title
     * hidden. It then writes the title into the given TextView in black. Nothing happens without a
     * support action bar, and that action bar is returned.
     */
    fun setToolbarTitle(titleTextView: TextView?, title: String?): ActionBar? {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.white)))
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_active)
            actionBar.setDisplayShowTitleEnabled(false)
            if (titleTextView != null) {
                titleTextView.setTypeface(FontHolder.typeface)
            }
            try {
                // The title "0" is shown as the device-storage string, not as the literal text.
                if (title == "0") {
                    if (titleTextView != null) {
                        titleTextView.text = getString(R.string.device_storage)
                    }
                } else {
                    if (titleTextView != null) {
                        titleTextView.text = title
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (titleTextView != null) {
                titleTextView.setTextColor(resources.getColor(R.color.black))
            }
        }
        return this.supportActionBar
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
