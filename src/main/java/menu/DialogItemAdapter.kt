package menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.calvetec.browser.R

/** The entries of a grid dialog (dialog_grid), in list order. */
class DialogItemAdapter(private val context: Context, private val items: List<DialogItem?>) : BaseAdapter() {
    override fun getCount() = items.size
    override fun getItem(position: Int) = items[position]
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_dialog_grid, parent, false)
        val item = items[position]!!
        val label = view.findViewById<TextView>(R.id.item_title)
        label.text = item.title
        label.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0)
        return view
    }
}
