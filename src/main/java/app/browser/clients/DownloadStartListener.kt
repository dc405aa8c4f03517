/*
 * Answers a WebView download request by showing a bottom-aligned menu dialog instead of
 * downloading at once. It builds three dialog items, places them in a grid inside the dialog's
 * view and attaches a DownloadItemClickListener. That listener carries the request details and the
 * dialog, so a tap can act on the chosen option and then close the menu. Any exception during
 * setup is caught and reported with a short generic toast.
 */
package app.browser.clients

import android.content.Context
import android.view.Gravity
import android.view.View
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.widget.GridView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import app.dialogs.WindowUtils
import com.calvetec.browser.foss.R
import alerts.DialogBuilder
import menu.DialogItem
import menu.DialogItemAdapter
import java.util.LinkedList
import java.util.Objects

class DownloadStartListener(val context: Context) : DownloadListener {

    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long,
    ) {
        try {
            // Only the URL is used to guess the name, because the content disposition and MIME
            // type are passed as null; the name appears only in the message text.
            val fileName =
                URLUtil.guessFileName(url, null, null)
            val title =
                context.getString(R.string.download_menu) + " - " + fileName
            val downloadItem =
                DialogItem(context.getString(R.string.download_now), 0)
            val shareItem =
                DialogItem(context.getString(R.string.share_via), 0)
            val openInBrowser =
                DialogItem(context.getString(R.string.open_in_browser), 0)
            val mBuilder: DialogBuilder = DialogBuilder(context)
            mBuilder.setTitle(R.string.customize_menu)
            mBuilder.setMessage(title)
            mBuilder.setIcon(R.drawable.ic_baseline_file_download_24)
            val view: View = View.inflate(context, R.layout.dialog_grid, null)
            mBuilder.setView(view)
            val optionsLayout: CardView = view.findViewById(R.id.dialog_options)
            // Hides the options card in the grid layout so that only the grid of items shows.
            optionsLayout.visibility = View.GONE
            val dialog: AlertDialog = mBuilder.create()
            dialog.show()
            // requireNonNull throws if the window is null, and the outer catch turns that into the
            // generic toast.
            Objects.requireNonNull(dialog.window)?.setGravity(Gravity.BOTTOM)
            val dialogGridView: GridView = view.findViewById(R.id.dialog_grid)

            // Each add at the current size appends, so the items take grid positions 0, 1 and 2,
            // the positions DownloadItemClickListener maps to download, share and open in browser.
            val menuItems: MutableList<DialogItem?> = LinkedList()
            menuItems.add(menuItems.size, downloadItem)
            menuItems.add(menuItems.size, shareItem)
            menuItems.add(menuItems.size, openInBrowser)

            val dialogBottomSheetAdapter = DialogItemAdapter(context, menuItems)
            dialogGridView.adapter = dialogBottomSheetAdapter
            dialogBottomSheetAdapter.notifyDataSetChanged()
            // Receives this listener for its context and the dialog so every choice can cancel it.
            dialogGridView.onItemClickListener = DownloadItemClickListener(
                this,
                url,
                userAgent,
                contentDisposition,
                mimetype,
                contentLength,
                dialog,
            )

            // The styling is applied after the dialog is already showing.
            WindowUtils.styleDialog(context, dialog)

        } catch (e: Exception) {
            Toast.makeText(context, "Some error occurred", Toast.LENGTH_SHORT).show()
        }
    }
}
