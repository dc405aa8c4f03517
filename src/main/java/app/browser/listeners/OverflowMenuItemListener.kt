/*
 * Runs the overflow menu action for the tapped row after cancelling the dialog. Position 0 stores
 * the URL as favoriteURL, 1 creates a shortcut, 2 adds a bookmark, 3 prints the page, 4 shares it
 * and 5 copies the URL. Any other position only cancels the dialog, so row order in the menu must
 * match these positions.
 */
package app.browser.listeners

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import com.calvetec.browser.R
import com.calvetec.browser.foss.activity.NewBrowserActivity
import app.browser.database.SyncRequestBuilder
import app.util.ViewUtils.showMessage
import webutils.copyUrl
import webutils.printTitle
import webutils.shareContent

class OverflowMenuItemListener(
    private val dialog: AlertDialog, private val activity: NewBrowserActivity,
    private val url: String,
    private val title: String
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>?, view: View?,
        position: Int, id: Long
    ) {
        dialog.cancel()
        val databaseHelper = SyncRequestBuilder(activity.appContext)

        when (position) {
            0 -> {
                activity.sp.edit().putString("favoriteURL", url).apply()
                showMessage(activity, R.string.set_as_favourite)
            }
            1 -> {
                activity.createShortcut(title, url)
            }
            2 -> {
                activity.addBookmark()
                databaseHelper.close()
            }
            3 -> {
                // The job name comes from the web view's current URL, not the url field, and the
                // adapter prints what the web view shows.
                val jobName = printTitle(activity.ninjaWebView.url)
                val printManager =
                    activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
                val printAdapter = activity.ninjaWebView.createPrintDocumentAdapter(jobName)
                printManager.print(
                    jobName,
                    printAdapter,
                    PrintAttributes.Builder().build()
                )
                // The flag is set as soon as the job is handed to the print service, before
                // printing finishes or is cancelled.
                activity.sp.edit().putBoolean("pdf_create", true).apply()
            }
            // Sharing uses the web view's title and original URL rather than the title and url
            // given to the listener.
            4 -> shareContent(
                activity,
                activity.ninjaWebView.title,
                activity.ninjaWebView.originalUrl
            )
            5 -> copyUrl(activity, url)
        }
    }

}
