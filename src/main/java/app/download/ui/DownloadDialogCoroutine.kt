/*
 * Fills the download dialog's name field. The name is resolved on the IO dispatcher; then, back on
 * the caller's dispatcher, it is written to the edit text and one view is shown while another is
 * hidden.
 */
package app.download.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.download.model.DownloadItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DownloadDialogCoroutine(
    private val dialog: DownloadDialogFragment,
    private val view: View,
    private val downloadItem: DownloadItem,
    private val fragmentManager: FragmentActivity
) {

    suspend fun invokeSuspend() {
        val fileName = withContext(Dispatchers.IO) {
            ResolveFileNameCoroutine(downloadItem, fragmentManager, dialog).invokeSuspend()
        }

        dialog.filenameEditText.setText(fileName)

        // Both lookups use !!, so a missing id in this view throws.
        view.findViewById<View>(2131362157)!!.visibility = View.VISIBLE
        view.findViewById<View>(2131362465)!!.visibility = View.GONE
    }
}
