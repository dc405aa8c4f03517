package ui

import android.view.View
import com.example.fileexplorer.R
import com.example.fileexplorer.activity.StorageActivity

/** After the list is filtered, shows the empty text when no row is left. */
class UiUpdateRunnable(private val activity: StorageActivity, private val kind: Int) : Runnable {
    override fun run() {
        val empty = (activity.fileAdapter?.itemCount ?: 0) == 0
        activity.findViewCached(R.id.text_empty)?.visibility = if (empty) View.VISIBLE else View.GONE
    }
}
