/*
 * Hosts the downloads list screen and turns each row action into file, intent, clipboard, database
 * or service work. Setup in onViewCreated wires the toolbar and empty state, then observes the
 * view model's download list for the view's lifetime. The adapter reaches the fragment only
 * through downloadListener. Its handlers resolve the stored root Uri to a File with
 * FileSizeFormatter.getFile and hand it out through the fileexplorer.provider authority. Database
 * writes are launched on Dispatchers.IO in the view model's scope, so they can outlive this view.
 */
package app.ui.files

import app.browser.listeners.NavigationClickListener
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.adapter.DownloadsAdapter
import analytics.Analytics
import app.binding.HomeListBindingBase
import app.files.FileSizeFormatter
import app.util.MiscUtils
import android.widget.Toast
import com.calvetec.browser.R
import com.calvetec.browser.data.model.download.DownloadFileInfo
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.calvetec.browser.ui.fragment.HomeViewModel
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadFragment : HiltSettingsBaseFragment<HomeListBindingBase>() {

    /**
     * Lazy, so ViewModelProvider is not called until viewModel is first read, which happens after
     * the fragment has a lifecycle.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    val viewModel: HomeViewModel get() = viewModelLazy.value

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // The cast gives the block direct access to the layout's toolbar and empty-state views.
        with((binding as HomeListBindingBase)){

            emptyState.setListener(FragmentBackHandler(this@DownloadFragment))

            simpleToolBar.apply {
                labelText.text = getString(R.string.downloads)
                rightIcon.visibility = View.GONE
                leftIcon.setOnClickListener(NavigationClickListener(this@DownloadFragment, 1))
            }

            // Observing with viewLifecycleOwner stops updates when the view is destroyed, while
            // the fragment itself may live on.
            viewModel.getDownloads().observe(viewLifecycleOwner, FragmentObserver(this@DownloadFragment, 0))

        }
    }

    override fun createBinding() =HomeListBindingBase.inflate(layoutInflater)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handles every adapter row action; file operations catch any exception and report it as a
     * toast instead of crashing.
     */
    val downloadListener: DownloadsAdapter.DownloadActionListener = object :DownloadsAdapter.DownloadActionListener {
        override fun onDeleteFile(downloadFileInfo: DownloadFileInfo) {
            try {
                FileSizeFormatter.getFile(requireContext(),downloadFileInfo.root).also {
                    // Logged before deleting, because File.length() returns 0 once the file is
                    // gone, so the size would be lost.
                    this@DownloadFragment.logFileEvent(name = "download_del_file", file = it)

                    it.delete()
                    // Reached only when getFile did not throw; the row is then dropped through the
                    // same path as a plain remove.
                    onRemoveFromDb(downloadFileInfo)
                }
            }catch (e: Exception){
                Toast.makeText(requireContext(), R.string.file_not_found, Toast.LENGTH_SHORT).show()
            }
        }

        override fun onOpenFile(downloadFileInfo: DownloadFileInfo) {
            try {
                val file: File = FileSizeFormatter.getFile(requireContext(), downloadFileInfo.root)

                // getUriForFile throws if the file lies outside the provider's configured paths,
                // which lands in the catch below.
                val uri1 = FileProvider.getUriForFile(requireContext().applicationContext, "fileexplorer.provider", file)
                this@DownloadFragment.logFileEvent(name = "download_open_file", file = file)

                val guessContentTypeFromName = FileSizeFormatter.getMimeType(file)

                Log.d("TYPE", guessContentTypeFromName.toString())

                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    setDataAndType(uri1, guessContentTypeFromName)
                    // Without this flag the viewing app could not read the content Uri.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // Throws ActivityNotFoundException when no app handles the type, which the catch
                // reports as a missing app.
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(requireContext(), "Required App Not Installed ", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onShare(downloadFileInfo: DownloadFileInfo) {
            try {
                val file = FileSizeFormatter.getFile(requireContext(), downloadFileInfo.root)
                val uri = FileProvider.getUriForFile(requireContext().applicationContext, "fileexplorer.provider", file)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    // Uses the MIME type stored with the download, not one guessed from the file
                    // name as onOpenFile does.
                    type = downloadFileInfo.mimeType
                    putExtra(Intent.EXTRA_STREAM, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(Intent.createChooser(intent, getString(R.string.download_share)))
            } catch (e: Exception) {
                Toast.makeText(requireContext(), R.string.file_not_found, Toast.LENGTH_SHORT).show()
            }
        }

        override fun onCopyLink(url: String) {
            val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
            // getSystemService may return null, in which case nothing is copied.
            clipboard?.setPrimaryClip(ClipData.newPlainText("url", url))
        }

        override fun onRename(downloadFileInfo: DownloadFileInfo) {
            val input = EditText(requireContext()).apply { setText(downloadFileInfo.name) }
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.download_rename)
                .setView(input)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    try {
                        val file = FileSizeFormatter.getFile(requireContext(), downloadFileInfo.root)
                        // Keeps the file in its current directory; only the name changes.
                        val renamed = File(file.parentFile, input.text.toString())
                        // The row follows the file only when the file could be renamed.
                        if (input.text.isNotEmpty() && file.renameTo(renamed)) {
                            // The row gets a file Uri for the renamed path, so later getFile calls
                            // resolve the new location.
                            val info = downloadFileInfo.copy(name = renamed.name, root = Uri.fromFile(renamed))
                            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.dataSource.downloadDao.update(info) }
                        }
                    } catch (e: Exception) {
                        Toast.makeText(requireContext(), R.string.file_not_found, Toast.LENGTH_SHORT).show()
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        override fun onCancelDownload(downloadFileInfo: DownloadFileInfo) {
            // Assumes the host is NewBrowserActivity; any other host throws ClassCastException
            // here.
            val activity = this@DownloadFragment.activity as NewBrowserActivity
            val id = downloadFileInfo.id
            val service = activity.downloadService
            val messenger = service.connection.serviceMessenger
            // The service is messaged only when its messenger is bound, but the database update
            // below runs in either case.
            if (messenger != null) {
                // notify the download service about this download id
                val message = Message.obtain(null, 5, id)
                // replyTo lets the service answer through the activity's reply messenger.
                message.replyTo = service.replyMessenger
                service.send(messenger, message)
            }
            viewModel.viewModelScope.launch(Dispatchers.IO) { UpdateDownloadAction(downloadFileInfo, 4, viewModel)() }
        }

        override fun onOpenUrl(url: String) {
            (this@DownloadFragment.activity as NewBrowserActivity).apply {
                val bundle = Bundle()
                bundle.putString("app_url", url)
                try {
                    // Analytics is skipped when either static is null, and any exception is only
                    // printed, so loadUrl always runs.
                    if (Analytics.sAppContext != null && Analytics.mFirebaseAnalytics != null) {
                        Analytics.mFirebaseAnalytics.logEvent("download_open_url", bundle)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                loadUrl(null, url)
            }
        }

        override fun onRemoveFromDb(downloadFileInfo: DownloadFileInfo) {
            // Deletion runs on the IO dispatcher; the analytics below is logged at once without
            // waiting for it.
            viewModel.viewModelScope.launch(Dispatchers.IO) { DeleteDownloadItemAction(viewModel, downloadFileInfo)() }

            val bundle = Bundle()
            bundle.putString("name", downloadFileInfo.name)
            bundle.putString("size", MiscUtils.formatSize(downloadFileInfo))
            bundle.putString("type", downloadFileInfo.mimeType)
            try {
                if (Analytics.sAppContext != null && Analytics.mFirebaseAnalytics != null) {
                    Analytics.mFirebaseAnalytics.logEvent("download_del_from_db", bundle)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Sends the file's name, guessed MIME type and byte length under the given event name.
     */
    fun logFileEvent(name: String, file: File) {
        val guessContentTypeFromName = FileSizeFormatter.getMimeType(file)
        val map = HashMap<String, Any?>()
        map["file_name"] = file.name
        map["mime"] = guessContentTypeFromName
        // For a missing file length() returns 0, so the event still logs.
        map["size"] = file.length()
        Analytics
            .logEvent(name, Analytics.toBundle(map))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
