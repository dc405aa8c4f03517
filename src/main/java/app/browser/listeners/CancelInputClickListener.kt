package app.browser.listeners

import android.app.Dialog
import android.view.View
import android.widget.EditText
import app.dialogs.WindowUtils
import com.calvetec.browser.foss.activity.NewBrowserActivity

/** A text dialog's Cancel: hides the keyboard of its field and closes the dialog. */
class CancelInputClickListener(private val input: EditText, private val activity: NewBrowserActivity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        WindowUtils.hideKeyboard(input, activity)
        dialog.cancel()
    }
}
