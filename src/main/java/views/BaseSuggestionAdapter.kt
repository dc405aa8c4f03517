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
    private val all: List<SyncItem> = list.orEmpty().filterNotNull()
    private var shown: List<SyncItem> = all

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
        override fun performFiltering(text: CharSequence?): FilterResults {
            val typed = text?.toString().orEmpty()
            val matches = all.filter { it.title.contains(typed, true) || it.url.contains(typed, true) }
            return FilterResults().apply { values = matches; count = matches.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(text: CharSequence?, results: FilterResults) {
            shown = results.values as List<SyncItem>
            notifyDataSetChanged()
        }
    }
}
