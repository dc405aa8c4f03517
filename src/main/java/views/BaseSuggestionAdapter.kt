/*
 * Adapts a list of SyncItem rows for a filterable dropdown. Until a filter runs, the rows are the
 * list's non-null items; after that, the last filter result is shown until the next one. Each row
 * shows the title and the URL twice.
 */
package views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.TextView
import app.browser.database.SyncItem
import com.calvetec.browser.R

/** The URL bar's suggestion rows (title, URL); typed text narrows them to titles or URLs containing it. */
open class BaseSuggestionAdapter(private val context: Context, list: List<SyncItem?>?) : BaseAdapter(), FilterListView {
    // The caller's list itself, so a row it removes (an overview row's delete) leaves on the next change notice.
    private val all: List<SyncItem?> = list.orEmpty()
    private var filtered: List<SyncItem>? = null
    /**
     * While no filter has published, this is rebuilt from the full list on every read.
     */
    private val shown: List<SyncItem> get() = filtered ?: all.filterNotNull()

    override fun getCount() = shown.size
    override fun getItem(position: Int): SyncItem = shown[position]
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_url_suggestion, parent, false)
        val item = shown[position]
        view.findViewById<TextView>(R.id.title_sugg).text = item.title
        view.findViewById<TextView>(R.id.item_title).text = item.url
        view.findViewById<TextView>(R.id.url).text = item.url
        return view
    }

    override val listFilter: Filter = object : Filter() {
        // Filter runs this on a worker thread and runs publishResults on the UI thread, so the
        // shown list is only replaced there.
        override fun performFiltering(text: CharSequence?): FilterResults {
            val typed = text?.toString().orEmpty()
            // This is a case-insensitive substring match on the title or the URL. Null or empty
            // text matches every item, and "EXA" matches a URL containing "example".
            val matches = all.filterNotNull().filter { it.title.contains(typed, true) || it.url.contains(typed, true) }
            return FilterResults().apply { values = matches; count = matches.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(text: CharSequence?, results: FilterResults) {
            filtered = results.values as List<SyncItem>
            notifyDataSetChanged()
        }
    }
}
