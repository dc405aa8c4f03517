/*
 * Handles a tap on one of the three options in the download menu dialog, using the download
 * details captured when the menu was built. Position 0 opens a download dialog fragment on the
 * browser activity's fragment manager, position 1 sends the URL as plain text through a share
 * chooser, and position 2 hands the URL to an external opener. After a choice the branch cancels
 * the menu dialog, and errors in the first two branches end in a toast rather than being thrown
 * on.
 */
package app.browser.clients

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import android.net.Uri
import app.dialogs.ExternalLinkOpener
import app.download.ui.DownloadDialogFragment
import com.calvetec.browser.foss.R
import com.calvetec.browser.foss.activity.NewBrowserActivity

/**
 * Holds the values from the download request so they can be passed on unchanged; dialog is the
 * menu that each choice closes.
 */
class DownloadItemClickListener(
    val activity: DownloadStartListener,
    val url: String,
    val userAgent: String,
    val contentDisposition: String,
    val mimetype: String,
    val contentLength: Long,
    val dialog: AlertDialog,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Positions follow the order DownloadStartListener adds the items: download, share, open
        // in browser. Any other position does nothing and leaves the dialog open.
        when (position) {
            0 -> {
                try {
                    val downloadDialog: DialogFragment =
                        DownloadDialogFragment.newInstance(
                            url,
                            userAgent,
                            contentDisposition,
                            mimetype,
                            contentLength,
                        )
                    // The cast needs the listener's context to be a NewBrowserActivity; with any
                    // other context it throws ClassCastException, which the catch below turns into
                    // a toast.
                    downloadDialog.show(
                        (activity.context as NewBrowserActivity).supportFragmentManager,
                        "Download Dialog",
                    )
                } catch (e: Exception) {
                    Log.d("ERROR", e.toString())
                    println("Error Downloading File: $e")
                    // Shows the part of the exception text from the first colon on
                    Toast.makeText(
                        activity.context,
                        activity.context.getString(R.string.error_download_video) + e.toString()
                            .substring(e.toString().indexOf(":").coerceAtLeast(0)),
                        Toast.LENGTH_LONG,
                    ).show()
                    e.printStackTrace()
                }
                // Runs whether or not the download dialog opened, so the menu always closes after
                // this choice.
                dialog.cancel()
            }
            1 -> {
                try {
                    // ACTION_SEND with a text/plain type carries only the URL, not the file
                    // contents.
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, url)
                    // The chooser makes the app picker appear each time, titled with the share
                    // string.
                    activity.context.startActivity(
                        Intent.createChooser(
                            sharingIntent,
                            activity.context.getString(R.string.share_via),
                        ),
                    )
                } catch (e: Exception) {
                    println("Error Downloading File: $e")
                    // If the exception text has no colon, indexOf gives -1, which coerceAtLeast
                    // raises to 0, so the whole text is shown.
                    Toast.makeText(
                        activity.context,
                        activity.context.getString(R.string.error_download_video) + e.toString()
                            .substring(e.toString().indexOf(":").coerceAtLeast(0)),
                        Toast.LENGTH_LONG,
                    ).show()
                    e.printStackTrace()
                }
                dialog.cancel()
            }
            2 -> {
                // The cast needs an Activity context, and this branch has no try block, so an
                // exception here skips the cancel below.
                ExternalLinkOpener.open(activity.context as Activity, Uri.parse(url))
                dialog.cancel()
            }
        }
    }
}
