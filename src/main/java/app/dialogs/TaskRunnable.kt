/*
 * Runs one of two deferred UI steps, chosen by taskKind, with target and payload cast to the types
 * that kind expects. A mismatched pair throws ClassCastException when run. Any other kind value
 * does nothing. Kind 1 reads and sets fields on FileListFragment directly, including its
 * dataLoaded flag, which makes it a one-time step.
 */
package app.dialogs

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import app.explorer.FileListFragment
import app.model.FileEntry
import com.example.fileexplorer.R

/**
 * Kind 0 shows the keyboard for a view; kind 1 puts the loaded folders in FileListFragment's list.
 */
class TaskRunnable(
    private val target: Any,
    private val payload: Any,
    private val taskKind: Int
) : Runnable {
    override fun run() {
        when (taskKind) {
            0 -> {
                val htmlEditText = target as View
                val context = payload as Activity
                // The keyboard is requested only if the view actually took focus. A view that
                // can't be focused gets no keyboard.
                if (htmlEditText.requestFocus()) {
                    val inputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(
                        htmlEditText,
                        InputMethodManager.SHOW_IMPLICIT
                    )
                }
            }

            1 -> {
                val fileListFragment = target as FileListFragment
                val fileList = payload as List<*>
                val companion = FileListFragment.Companion
                // Once dataLoaded is true, later runs of kind 1 leave the list unchanged, even if
                // they bring a different list.
                if (fileListFragment.dataLoaded.not()) {
                    // requireView throws if the fragment's view is gone. This runnable must run
                    // while the view exists.
                    fileListFragment.requireView().findViewById<ProgressBar>(R.id.file_progress_bar).visibility =
                        View.GONE
                    // An empty list hides the RecyclerView and shows the "no files" text.
                    // Otherwise the reverse.
                    if (fileList.isEmpty()) {
                        fileListFragment.recyclerView?.visibility = View.GONE
                        fileListFragment.requireView().findViewById<TextView>(R.id.no_files_found)
                            .visibility = View.VISIBLE
                    } else {
                        fileListFragment.recyclerView?.visibility = View.VISIBLE
                        fileListFragment.requireView().findViewById<TextView>(R.id.no_files_found)
                            .visibility = View.GONE
                    }
                    fileListFragment.dataLoaded = true
                    fileListFragment.recyclerView?.layoutManager = fileListFragment.linearLayoutManager
                    // The adapter gets a new ArrayList copy rather than the payload list itself,
                    // passed through an unchecked cast to FileEntry items.
                    val arrayList = ArrayList<Any?>()
                    arrayList.addAll(fileList)
                    val fileAdapter = fileListFragment.fileAdapter
                    fileAdapter?.updateItems(arrayList as List<FileEntry<*>>)
                }
            }

        }
    }
}
