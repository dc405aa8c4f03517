/*
 * Debounces a search query and shows the matching files. The timer runs once for 300 ms. On finish
 * it filters the activity's allFiles by case-insensitive name substring, switches between the file
 * list and the empty-text view, and passes the result to both the file adapter and the category
 * bar. StorageActivity cancels the pending timer and starts a new one on every text change, so
 * only the query that stays unchanged for 300 ms reaches onFinish.
 */
package com.example.fileexplorer.activity

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.fileexplorer.R
import app.model.FileEntry
import java.util.Locale
import java.util.Objects
import java.util.stream.Collectors

/**
 * Holds the query text captured when the timer was started, plus the activity whose views and
 * lists it updates.
 */
internal class SearchTimer(
    private val sequence: CharSequence?,
    private val activity: StorageActivity
) : CountDownTimer(300, 300) {
    /**
     * CountDownTimer calls this on the thread whose looper started the timer, so view changes here
     * run where the timer was started.
     */
    override fun onFinish() {
        // A null or empty query restores the full list: allFiles goes to the adapter and category
        // bar unchanged, and the empty text shows only when allFiles has no entries.
        if (sequence == null || sequence.isEmpty()) {
            if (activity.allFiles.isEmpty()) {
                (activity.findViewCached(R.id.recycler_view_media) as RecyclerView).visibility =
                    View.GONE
                (activity.findViewCached(R.id.text_empty) as TextView).visibility =
                    View.VISIBLE
            } else {
                (activity.findViewCached(R.id.recycler_view_media) as RecyclerView).visibility =
                    View.VISIBLE
                (activity.findViewCached(R.id.text_empty) as TextView).visibility =
                    View.GONE
            }
            activity.fileAdapter?.updateList(activity.allFiles)
            activity.updateCategories(activity.allFiles)
        } else {
                    // Entries with a null or empty name are dropped. Both sides are lowercased
                    // with the default locale, so the query "Doc" matches "mydocs.pdf" and
                    // "DOC1.txt".
                    val temp = activity.allFiles.stream()
                        .filter { file -> !file.name.isNullOrEmpty() && file.name.lowercase(
                            Locale.getDefault()
                        ).contains(
                            sequence.toString().lowercase(Locale.getDefault())
                        ) }
                        .collect(Collectors.toCollection { ArrayList<FileEntry<*>>() })
            // The empty-text view replaces the list when nothing matches, for example the query
            // "zzz" over names without that substring.
            if (temp.isEmpty()) {
                (activity.findViewCached(R.id.recycler_view_media) as RecyclerView).visibility =
                    View.GONE
                (activity.findViewCached(R.id.text_empty) as TextView).visibility =
                    View.VISIBLE
            } else {
                (activity.findViewCached(R.id.recycler_view_media) as RecyclerView).visibility =
                    View.VISIBLE
                (activity.findViewCached(R.id.text_empty) as TextView).visibility =
                    View.GONE
            }
            activity.fileAdapter?.updateList(temp)
            val categoryMap = temp.stream()
                .collect(
                    Collectors.groupingBy { file: FileEntry<*> ->
                        Objects.requireNonNull(file)
                            .type
                    })
            // The category bar is rebuilt from the filtered entries only, so its counts follow the
            // current query.
            activity.updateCategories(temp)
        }
    }

    /**
     * Ticks are ignored; all work happens in onFinish.
     */
    override fun onTick(l: Long) {}
}
