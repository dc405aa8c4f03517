/*
 * Shows a list of strings with view binding, one label per row. Each row gets two click targets:
 * the icon uses DownloadItemClickListener and the content area uses ActionClickListener. Both are
 * built with this adapter, the row's string and a numeric code.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconTextRowBinding
import app.download.ui.ActionClickListener

class StringListAdapter(
    @JvmField var items: ArrayList<String>,
    @JvmField val listeners: ItemActionListener
) : RecyclerView.Adapter<StringListAdapter.TextViewHolder>()  {

    interface ItemActionListener {
        fun onPrimaryAction(item: String)
        fun onSecondaryAction(item: String)
    }

    class TextViewHolder(val binding: IconTextRowBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val binding = IconTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            labelText.text = item
            // The two targets use different listener classes and different codes (1 and 3), so
            // taps on the icon and on the content are handled separately.
            icon.setOnClickListener(
                DownloadItemClickListener(this@StringListAdapter, item, 1)
            )
            contentLayout.setOnClickListener(
                ActionClickListener(this@StringListAdapter, item, 3)
            )
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }
}
