/*
 * Builds the dialog from its fragment arguments and shows it at once, then fills it in a
 * lifecycle-bound coroutine. The arguments become a DownloadItem, which carries the page's file
 * details only when a content disposition or MIME type was passed. The folder starts as the
 * activity's download folder and is swapped when a folder pick returns in onActivityResult. Any
 * failure in the coroutine shows a toast and closes the dialog, while cancellation passes through.
 */
package app.download.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import app.download.getDownloadFolder
import app.download.model.DownloadFileInfo
import app.download.model.DownloadItem
import app.download.model.DownloadRequest
import com.calvetec.browser.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * The download dialog: the file name (resolved on IO from the page's download or the server),
 * the folder (OPEN_DOCUMENT_TREE, request 1), and Download, which starts DownloadService
 * (ActionClickListener kind 0).
 */
class DownloadDialogFragment : HiltFragment() {

    /**
     * Assigned by the fragment component's inject; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var okHttpClient: OkHttpClient

    lateinit var filenameEditText: EditText

    /**
     * Set in onCreateDialog before the folder label is filled, then replaced by each accepted
     * folder pick.
     */
    lateinit var root: DocumentFile

    /** Set once the file name is known. */
    @JvmField var request: DownloadRequest? = null

    /** What the server or the page told of the file, when known. */
    @JvmField var fileInfo: DownloadFileInfo? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val args = requireArguments()
        // The !! makes a missing url argument throw; newInstance always puts one.
        val url = args.getString(ARG_URL)!!
        val contentDisposition = args.getString(ARG_CONTENT_DISPOSITION)
        val mimeType = args.getString(ARG_MIME_TYPE)
        // Without what the page's download told, the server is asked.
        val info = if (contentDisposition == null && mimeType == null) null
            else DownloadItem.DownloadInfo(url, contentDisposition, mimeType, args.getLong(ARG_LENGTH))
        // With only a length and neither header, for example 2048 with null disposition and MIME
        // type, info is null and the 2048 is dropped.
        val item = DownloadItem(url, args.getString(ARG_USER_AGENT), info)
        root = activity.getDownloadFolder()

        val view = View.inflate(activity, R.layout.dialog_download, null)
        filenameEditText = view.findViewById<EditText>(R.id.download_file_name)!!
        view.findViewById<TextView>(R.id.download_folder)!!.text = root.name
        view.findViewById<View>(R.id.download_folder_pick)!!.setOnClickListener(ClickHandler(this, 0))
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.download)
            .setView(view)
            .setPositiveButton(R.string.download, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // The button is wired after show so that an empty name leaves the dialog open.
        dialog.setOnShowListener {
            // getButton gives the button only once the dialog is shown, which is why the listener
            // is set here.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ActionClickListener(this, dialog, 0))
        }
        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            try {
                DownloadDialogCoroutine(this@DownloadDialogFragment, view, item, activity).invokeSuspend()
            } catch (e: CancellationException) {
                // Rethrown so that lifecycle cancellation does not show the error toast.
                throw e
            } catch (e: Exception) {
                Toast.makeText(activity, R.string.unknown_error, Toast.LENGTH_SHORT).show()
                // The state-loss variant lets the dismiss run even after the fragment's state has
                // been saved.
                dismissAllowingStateLoss()
            }
        }
        return dialog
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Other request codes, cancelled picks and results without a uri leave the current folder
        // as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && uri != null) {
            // Persisting read and write access keeps the chosen tree usable after the app
            // restarts.
            requireContext().contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            root = DocumentFile.fromTreeUri(requireContext(), uri)!!
            // When the dialog or its label is absent, the ?. calls skip the update and only root
            // changes.
            dialog?.findViewById<TextView>(R.id.download_folder)?.text = root.name
        }
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_USER_AGENT = "userAgent"
        private const val ARG_CONTENT_DISPOSITION = "contentDisposition"
        private const val ARG_MIME_TYPE = "mimeType"
        private const val ARG_LENGTH = "contentLength"

        /** A name to use instead of the resolved one, for the next dialog only. */
        @JvmStatic var pendingFileName: String = ""

        /**
         * The values travel in the arguments Bundle, so they are still there when the fragment is
         * recreated.
         */
        @JvmStatic
        fun newInstance(url: String, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) =
            DownloadDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putString(ARG_USER_AGENT, userAgent)
                    putString(ARG_CONTENT_DISPOSITION, contentDisposition)
                    putString(ARG_MIME_TYPE, mimeType)
                    putLong(ARG_LENGTH, contentLength)
                }
            }
    }
}
