/*
 * Lets the user save a URL through the system DownloadManager under a name they type. When the
 * user clicks, onClick trims the name and extension fields, checks them, and joins them into the
 * file name. If storage permission is granted, it queues the download with the page's cookies. If
 * not, it asks for permission and drops this attempt. In both cases the keyboard is hidden and the
 * dialog closes.
 */
package app.dialogs

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View
import android.webkit.CookieManager
import android.widget.EditText
import app.util.ViewUtils
import com.calvetec.browser.R

/**
 * Holds the two dialog inputs, the URL to fetch and the dialog. The dialog is cancelled only after
 * a name passes the checks.
 */
class DownloadClickListener(
    private val fileNameInput: EditText,
    private val extensionInput: EditText,
    private val activity: Activity,
    private val url: String,
    private val dialog: androidx.appcompat.app.AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val downloadObj = fileNameInput.text.toString()
        // Removes characters at or below a space from both ends of the name. Example: "  ab " with
        // length2 = 4. startIdx moves to 2, then length2 drops to 3, giving "ab".
        var length2 = downloadObj.length - 1
        var n = 0
        var startIdx = 0
        // All-blank input pushes startIdx past length2, and empty input skips the loop, so either
        // case yields an empty string.
        while (startIdx <= length2) {
            val startChar = if (n == 0) startIdx else length2
            var checkChar = if (downloadObj[startChar].compareTo(' ') <= 0) 1 else 0
            if (n == 0) {
                if (checkChar == 0) n = 1
                else startIdx++
            } else if (checkChar != 0) {
                length2--
            } else break
        }
        val obj = downloadObj.subSequence(startIdx, length2 + 1).toString()
        val extObj = extensionInput.text.toString()
        var length3 = extObj.length - 1
        var m = 0
        var startIdx2 = 0
        // Trims the extension field with the same two-phase scan: n/m is 0 while scanning the
        // front and 1 while scanning the back.
        while (startIdx2 <= length3) {
            val char2 = if (m == 0) startIdx2 else length3
            val check2 = if (extObj[char2].compareTo(' ') <= 0) 1 else 0
            if (m == 0) {
                if (check2 == 0) m = 1
                else startIdx2++
            } else if (check2 != 0) {
                length3--
            } else break
        }
        
        val fileName = extObj.subSequence(startIdx2, length3 + 1).toString()
        // The name is joined to the extension with no separator, so "report" plus ".pdf" gives
        // "report.pdf".
        val fileNameObj = obj + fileName
        
        // The dot is required in the extension part only. A blank name or an extension without a
        // dot shows the validation message and leaves the dialog open.
        if (obj.isNotEmpty() && fileName.isNotEmpty() && fileName.contains(".", false)) {
            if (StoragePermissions.hasStoragePermission(activity)) {
                val downloadUri: Uri = Uri.parse(url)
                val request = DownloadManager.Request(downloadUri)
                // Sends the WebView cookies for this URL, so downloads that depend on the session
                // can still be fetched.
                request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
                // 1 is DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED: the
                // notification shows during the download and after it ends.
                request.setNotificationVisibility(1)
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileNameObj)
                (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
            } else {
                // The request is not queued or retried here, so the user has to reopen the dialog
                // after granting permission.
                StoragePermissions.showStoragePermissionDialog(activity)
            }
            WindowUtils.hideKeyboard(extensionInput, activity)
            dialog.cancel()
        } else {
            ViewUtils.showMessage(activity, R.string.sll_filename_validation)
        }
    }
}
