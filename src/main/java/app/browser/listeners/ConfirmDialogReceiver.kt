package app.browser.listeners

import alerts.DialogBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.dialogs.WindowUtils
import com.calvetec.browser.R
import com.calvetec.browser.foss.activity.NewBrowserActivity

/**
 * Registered for the system downloader's "download complete": asks whether to open the downloads;
 * the intent's contents are never read.
 */
class ConfirmDialogReceiver(private val activity: NewBrowserActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val builder = DialogBuilder(activity)
        builder.setTitle(R.string.confirm_quit)
        builder.setIcon(R.drawable.icon)
        builder.setPositiveText(R.string.yes)
        // Yes goes to DialogButtonClickListener kind 1 with this activity.
        builder.setPositiveListener(DialogButtonClickListener(activity, 1))
        builder.setNegativeListener(DialogCancelListener2.CANCEL_SECONDARY)
        val dialog = builder.create()
        dialog.show()
        WindowUtils.styleDialog(activity, dialog)
    }
}
