/*
 * Adapter that turns a list of DialogItem into icon-over-text cells, reusing the recycled view
 * when one is passed in.
 */
package menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.calvetec.browser.R

/** The choices of a grid dialog, each as its icon over its text. */
class DialogItemAdapter(private val context: Context, private val items: List<DialogItem?>) : BaseAdapter() {
    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    /**
     * The position serves as the id, so ids hold only while the list stays unchanged.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_dialog_grid, parent, false)
        val item = items[position]
        // A null item sets null text, so a reused cell does not keep the previous item's label.
        view.findViewById<TextView>(R.id.dialog_item_text)!!.text = item?.text
        // A null item or icon 0 sets resource 0, which clears the image, so a reused cell does not
        // keep the old icon.
        view.findViewById<ImageView>(R.id.dialog_item_icon)!!.setImageResource(item?.icon ?: 0)
        return view
    }
}
