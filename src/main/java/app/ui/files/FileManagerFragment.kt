/*
 * Shows the public Downloads files grouped into one section per modification day, plus a
 * horizontal row of folder shortcuts. The shortcut order is kept as a Gson JSON list under the
 * "recentFolderStore" setting. setupRecentFolders reads or seeds that list. A folder click moves
 * that folder to the end, launches its screen and, one second later through ActionRunnable,
 * rebuilds the row from the saved order. File clicks go to a PDF viewer, a text reader, FileOpener
 * or an external ACTION_VIEW app. Both lists need the binding and view made in onCreateView, so
 * they run from onViewCreated.
 */
package app.ui.files

import android.content.Intent
import app.browser.listeners.ActionClickListener
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RecentAddedAdapter
import app.adapter.RecentFoldersAdapter
import analytics.Analytics
import app.binding.ButtonLayoutBinding
import app.files.FileOpener
import app.files.FileSizeFormatter
import pdf.PDFConfig
import settings.AppSettings
import app.util2.showToast
import app.settings.SuffixSettings
import app.sorting.FileSorter
import com.calvetec.browser.R
import com.calvetec.browser.data.model.files.RecentAdded
import com.calvetec.browser.data.model.files.RecentAddedParent
import com.calvetec.browser.data.model.files.RecentFolder
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.example.fileexplorer.activity.AudioPickActivity
import com.example.fileexplorer.activity.MediaActivity
import com.example.fileexplorer.activity.MoreActivity
import com.example.fileexplorer.activity.NormalFilePickActivity
import com.example.fileexplorer.activity.StorageActivity
import com.example.fileexplorer.activity.TextReaderActivity
import com.example.fileexplorer.activity.WhatsappActivity
import com.example.fileexplorer.pdfviewer.PDFViewActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap

class FileManagerFragment : Fragment() {
    /**
     * Set in onCreateView; any read before inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ButtonLayoutBinding
    companion object { const val DEFAULT_INDEX = 0 }
    /**
     * Creates SuffixSettings on the first read of fileHelper, not at construction; requireActivity
     * throws if that read happens while the fragment is detached. In this code the first read
     * comes from a folder click.
     */
    private val helperDelegate = lazy {
        SuffixSettings(
            requireActivity()
        )
    }

    private val fileHelper by helperDelegate

    /**
     * Matched as plain case-sensitive suffixes of the whole path: "/x/report.pdf" matches "pdf",
     * while "/x/REPORT.PDF" matches no entry.
     */
    private val previewExtensions = arrayOf(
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
        "SQL",
        "PSD"
    )

    /**
     * Replaced by a new list on every setupRecentFolders call and handed to the adapter;
     * getRecentFolders throws until the first call.
     */
    private lateinit var recentFolderList: ArrayList<RecentFolder>
    private lateinit var recentFolderAdapter: RecentFoldersAdapter

    /**
     * TypeToken subclasses capture the generic ArrayList<RecentFolder> type so Gson builds
     * RecentFolder elements instead of maps; both tokens describe the same type, one used for
     * loading and one for reordering.
     */
    class RecentFolderListType : TypeToken<ArrayList<RecentFolder>>()
    class RecentFolderSortType : TypeToken<ArrayList<RecentFolder>>()

    /**
     * Fills rv_recent_added and hides the container view. listFiles returns null when the
     * directory is missing or unreadable; then nothing is sorted and the adapter receives an empty
     * group list. Reads binding and requireView, so it must run after onCreateView.
     */
    fun loadDownloads(){
        binding.container.visibility = View.GONE
        val files: Array<File>? = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles()
        if (files != null) {
            Arrays.sort(files, FileSorter.COMPARATOR)
        }
        val fileList = mutableListOf<RecentAdded>()
        if (files != null) {
            for (file in files) {
                // Extracting last modified date of the file
                val date = Date(file.lastModified())
                // This day-month-year string is the grouping key, so files modified at any time on
                // the same calendar day, in the default time zone, share one section.
                val sdf = SimpleDateFormat("dd-MM-yyyy")
                fileList.add(RecentAdded(file.path, file.name, sdf.format(date),date,file.extension))
            }
        }
        // Group the files by their last modified date
        val groupedFiles = LinkedHashMap<String, ArrayList<RecentAdded>>()
        /**
         * LinkedHashMap keeps keys in first-seen order, so sections follow the order
         * FileSorter.COMPARATOR produced, and each section keeps its files in that order even if
         * same-day files were not adjacent.
         */
        for (file in fileList) {
            val key = file.lastModifiedString
            if (!groupedFiles.containsKey(key)) {
                groupedFiles[key] = ArrayList()
            }
            // The !! cannot fail because an absent key was inserted just above.
            groupedFiles[key]!!.add(file)
        }

        val sortedFileList = ArrayList<RecentAddedParent>()

        for ((key, value) in groupedFiles) {
            // The header reformats the first file's timestamp; every file in a section shares the
            // day, so any member gives the same header.
            val sdf = SimpleDateFormat("dd MMM yyyy")
            sortedFileList.add(RecentAddedParent(key,sdf.format(value[0].lastModified),value))
        }
        val recentAddedAdapter = RecentAddedAdapter(requireContext(), sortedFileList,object :
            RecentAddedAdapter.RecentFileListener{
            override fun onFileClick(file: RecentAdded) {
                // A preview extension sends ".pdf" paths to PDFViewActivity, ".txt" paths to
                // TextReaderActivity and other matches to FileOpener; unmatched paths go through
                // check. A name ending in "pdf" without the dot passes this test, fails the ".pdf"
                // test and reaches FileOpener.
                if (previewExtensions.any { file.path.endsWith(it) }) {
                    if(file.path.endsWith(".pdf")){
                        val activity = requireActivity()
                        val pdfConfig = PDFConfig()
                        pdfConfig.filePath = file.path
                        pdfConfig.viewMode = 1
                        val intent = Intent(activity, PDFViewActivity::class.java)
                        intent.putExtra("PDFConfig", pdfConfig)
                        activity.startActivity(intent)
                    }else if(file.path.endsWith(".txt")){
                        val intent = Intent(
                            requireActivity(), TextReaderActivity::class.java
                        )
                        intent.putExtra("txtPath", file.path)
                        startActivity(intent)
                    }else {
                        FileOpener.openFile(requireActivity(), File(file.path))
                    }
                } else {
                    // Opens the file in an external app through a content URI. getUriForFile
                    // throws IllegalArgumentException for a file outside the provider's configured
                    // paths, and startActivity throws ActivityNotFoundException when no app
                    // handles the MIME type; the catch turns these and any other exception into a
                    // toast.
                    fun check(
                        fragment: Fragment,
                        filetype: File,
                        ){
                        val file = filetype
                        try {
                            val uri: Uri = FileProvider.getUriForFile(fragment.requireContext().applicationContext, "fileexplorer.provider", file)
                            val mineType = FileSizeFormatter.getMimeType(file)
                            val params = HashMap<String, Any?>()
                            params["file_name"] = file.name
                            params["mime"] = mineType
                            params["size"] = file.length()
                            // Logged before startActivity, so an open that then fails is still
                            // recorded.
                            Analytics.logEvent(
                                "file_manager_open_file",
                                Analytics.toBundle(params)
                            )
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.setDataAndType(uri, mineType)
                            // Without this grant the receiving app cannot read the content URI.
                            intent.addFlags (Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            fragment.startActivity(intent)
                        } catch (e: Exception) {
                            showToast(fragment.requireContext(), "Required App Not Installed ")
                        }
                    }
                    check(this@FileManagerFragment, File(file.path))
                }
            }
        })

        /**
         * Looked up on the fragment's view on each call, and a new adapter replaces any earlier
         * one.
         */
        requireView().findViewById<RecyclerView>(R.id.rv_recent_added).apply {
            layoutManager = LinearLayoutManager(this@FileManagerFragment.context,RecyclerView.VERTICAL,false)
            adapter = recentAddedAdapter
        }
    }
    fun getRecentFolders() = recentFolderList

    /**
     * When the stored string is empty it seeds seven folders with ids 1 to 7, which the click
     * handler's when maps to screens, and saves them; otherwise it loads the saved list as is, so
     * ids, names and order all come from storage.
     */
    fun setupRecentFolders(){
        recentFolderList = arrayListOf()

        if(AppSettings.getString(requireContext(),"recentFolderStore").isEmpty()){
            getRecentFolders().add(RecentFolder(1,"Download","#fcf9e2"))
            getRecentFolders().add(RecentFolder(2,"Audio","#fbedf0"))
            getRecentFolders().add(RecentFolder(3,"Video","#edf2f9"))
            getRecentFolders().add(RecentFolder(4,"Images","#eff9ed"))
            getRecentFolders().add(RecentFolder(5,"Archives","#f2d4f7"))
            getRecentFolders().add(RecentFolder(6,"Whatsapp","#eff9ed"))
            getRecentFolders().add(RecentFolder(7,"Documents","#fcf9e2"))
            AppSettings.putString(requireContext(),
                "recentFolderStore",
                Gson().toJson(getRecentFolders())
            )
        } else {
            getRecentFolders().addAll(
                Gson().fromJson<ArrayList<RecentFolder>>(
                    AppSettings.getString(requireContext(),
                        "recentFolderStore"), RecentFolderListType().type
                )
            )
        }

        // Without storage permission, or when the host is not NewBrowserActivity, the as? check
        // yields false and the else branch runs; that branch casts with as, which throws
        // ClassCastException for any other host activity.
        recentFolderAdapter = RecentFoldersAdapter(requireContext(), getRecentFolders(),object:RecentFoldersAdapter.OnFolderClickListener{
            override fun onFolderClick(recentFolder: RecentFolder) {
                if((activity as? NewBrowserActivity)?.hasStoragePermission() == true) {

                    (activity as NewBrowserActivity).onFileManagerAction()

                    // Move the clicked folder to the end of the stored order
                    val list = Gson().fromJson<Any>(
                        AppSettings.getString(
                            requireContext(),
                            "recentFolderStore"
                        ), RecentFolderSortType().type
                    ) as ArrayList<RecentFolder>
                    // remove relies on RecentFolder.equals against freshly loaded copies; if
                    // equality does not match the stored entry, nothing is removed and the folder
                    // is appended a second time.
                    list.remove(recentFolder)
                    list.add(recentFolder)
                    AppSettings.putString(
                        requireContext(),
                        "recentFolderStore", Gson().toJson(list)
                    )
                    // Each id opens one screen through fileHelper's context, logging a per-folder
                    // event and a shared filemanager_appclick event whose selected_optionname
                    // names the option. An id outside 1 to 7 opens nothing, yet the list is still
                    // reordered and the refresh still scheduled.
                    when (recentFolder.id) {
                        1 -> {
                            Analytics.logEvent("file_manager_download_clicked")
                            val helper = fileHelper
                            val params = HashMap<String, Any?>()
                            params["selected_optionname"] = "Downloads"
                            Analytics.logEvent("filemanager_appclick", Analytics.toBundle(params))
                            val intent = Intent(helper.context, StorageActivity::class.java)
                            intent.putExtra("downloads", true)
                            helper.context.startActivity(intent)
                        }

                        2 -> {
                            Analytics.logEvent("file_manager_audio_clicked")
                            val helper = fileHelper
                            val params = HashMap<String, Any?>()
                            params["selected_optionname"] = "Music"
                            Analytics.logEvent("filemanager_appclick", Analytics.toBundle(params))
                            val intent = Intent(helper.context, AudioPickActivity::class.java)
                            intent.putExtra("type", 1)
                            helper.context.startActivity(intent)
                        }

                        3 -> {
                            Analytics.logEvent("file_manager_video_clicked")
                            val helper = fileHelper
                            val params = HashMap<String, Any?>()
                            params["selected_optionname"] = "Video"
                            Analytics.logEvent("filemanager_appclick", Analytics.toBundle(params))
                            val intent = Intent(helper.context, MediaActivity::class.java)
                            intent.putExtra("type", 1)
                            helper.context.startActivity(intent)
                        }

                        4 -> {
                            Analytics.logEvent("file_manager_images_clicked")
                            val helper = fileHelper
                            val params = HashMap<String, Any?>()
                            params["selected_optionname"] = "Images"
                            Analytics.logEvent("filemanager_appclick", Analytics.toBundle(params))
                            val intent = Intent(helper.context, MediaActivity::class.java)
                            helper.context.startActivity(intent)
                        }

                        5 -> {
                            Analytics.logEvent("file_manager_download_clicked")
                            val helper = fileHelper
                            val params = HashMap<String, Any?>()
                            params["selected_optionname"] = "Archives"
                            Analytics.logEvent("filemanager_appclick", Analytics.toBundle(params))
                            val intent = Intent(helper.context, NormalFilePickActivity::class.java)
                            // fileHelper.suffix is the extra key for the allowed extension list;
                            // Archives passes only "zip".
                            intent.putExtra(helper.suffix, arrayOf("zip"))
                            intent.putExtra("zip", "zip")
                            helper.context.startActivity(intent)
                        }

                        6 -> {
                            Analytics.logEvent("file_manager_whatsapp_clicked")
                            val helper = fileHelper
                            val params = HashMap<String, Any?>()
                            params["selected_optionname"] = "Whatsapp"
                            Analytics.logEvent("filemanager_appclick", Analytics.toBundle(params))
                            val intent = Intent(helper.context, WhatsappActivity::class.java)
                            intent.putExtra("downloads", true)
                            helper.context.startActivity(intent)
                        }

                        7 -> {
                            Analytics.logEvent("file_manager_documents_clicked")
                            val helper = fileHelper
                            val params = HashMap<String, Any?>()
                            params["selected_optionname"] = "Documents"
                            Analytics.logEvent("filemanager_appclick", Analytics.toBundle(params))
                            val intent = Intent(helper.context, NormalFilePickActivity::class.java)
                            // Same entries as previewExtensions but written out separately, so
                            // editing one list leaves the other unchanged.
                            intent.putExtra(
                                helper.suffix,
                                arrayOf(
                                    "txt", "xlsx", "xls", "doc", "docX", "ppt", ".pptx", "pdf", "ODT", "apk",
                                    "CSV", "SQL", "PSD"
                                )
                            )
                            helper.context.startActivity(intent)
                        }
                    }

                    // ActionRunnable with action 0 calls setupRecentFolders on the main thread one
                    // second later, redrawing the row in the new saved order; that call needs the
                    // fragment still attached with its view.
                    Handler(Looper.getMainLooper()).postDelayed(
                        ActionRunnable(this@FileManagerFragment, 0),
                        1000L
                    )
                }else{
                    (activity as NewBrowserActivity).onFileManagerAction()
                }
            }

        })

        requireView().findViewById<RecyclerView>(R.id.rv_recent_folders).apply {
            layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
            adapter = recentFolderAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses only the fragment's layoutInflater; the inflater and container parameters go
        // unused.
        binding = ButtonLayoutBinding.inflate(layoutInflater)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view shows the saved order.
        setupRecentFolders()
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener(
            ActionClickListener(this, 2)
        )
        // Nothing else starts More, the file manager's hub.
        requireView().findViewById<View>(R.id.tv_more).setOnClickListener { startActivity(Intent(requireContext(), MoreActivity::class.java)) }

        // With storage permission the Downloads list loads and hides the container; without it the
        // container is shown and rv_recent_added gets no adapter.
        if((activity as? NewBrowserActivity)?.hasStoragePermission() == true) {
            loadDownloads()
        }
        else{
            binding.container.visibility = View.VISIBLE
        }

        binding.button.setOnClickListener(ClickHandler(this, 0))
    }
}
