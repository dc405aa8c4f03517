package tasks

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.AudioPickAdapterObserver
import app.callbacks.FilePickDataObserver

/**
 * A picker's list changed: shows its "No files found" text in place of the list while the list
 * is empty. Kind 1 is the documents picker's observer, kind 2 the audio picker's.
 */
class UiTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        val list: RecyclerView
        val emptyView: TextView
        when (kind) {
            1 -> (target as FilePickDataObserver).activity.let { list = it.recyclerView; emptyView = it.subtitleView }
            2 -> (target as AudioPickAdapterObserver).activity.let { list = it.recyclerView; emptyView = it.subtitleView }
            else -> return
        }
        val empty = list.adapter?.itemCount == 0
        list.visibility = if (empty) View.GONE else View.VISIBLE
        emptyView.visibility = if (empty) View.VISIBLE else View.GONE
    }
}
