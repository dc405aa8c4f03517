package app.ui.files

import androidx.recyclerview.widget.RecyclerView
import com.example.fileexplorer.R
import com.example.fileexplorer.activity.ObservedFilesActivity

/** Run on the UI thread after the observed files' list is filtered (kind 1): the list redraws its rows. */
class RefreshRunnable(private val activity: ObservedFilesActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.findViewById<RecyclerView>(R.id.observed_list)?.adapter?.notifyDataSetChanged()
    }
}
