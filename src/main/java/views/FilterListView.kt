package views

import android.widget.Filter

/** A list whose rows a typed text narrows (FilterTextWatcher). */
interface FilterListView {
    val listFilter: Filter
}
