/*
 * Saves a dialog's typed URL and shares the constructor's URL: the trimmed input goes to
 * preferences and to addLink, while the url field is copied to the clipboard and shown in a toast,
 * and then the keyboard is hidden and the dialog cancelled.
 */
package app.browser.listeners

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import com.calvetec.browser.foss.R
import com.calvetec.browser.foss.activity.NewBrowserActivity
import app.util2.showToast
import app.dialogs.WindowUtils

class UrlPasteListener(
    private val input: EditText,
    private val activity: NewBrowserActivity,
    private val url: String,
    private val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // This local url shadows the field, and the trim drops leading and trailing spaces and
        // control characters.
        val url = input.text.toString().trim { it <= ' ' }
        activity.sp.edit().putString("urlForPosting", url).apply()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", this.url)
        clipboard.setPrimaryClip(clip)
        showToast(activity, activity.getString(R.string.message_link) + ": " + this.url)
        activity.addLink("", url, true, false)
        WindowUtils.hideKeyboard(input, activity)
        dialog.cancel()
    }
}
