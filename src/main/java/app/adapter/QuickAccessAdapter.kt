/*
 * Renders quick-access tiles in a RecyclerView. Each QuickAccessObjects entry becomes either a
 * site tile with favicon and brand name, or a "more" tile when isMore is set. Favicons are loaded
 * through Glide from Google's public favicon service. Taps on either kind of tile go through
 * ItemClickListener2 with this adapter, the holder and the bound position. Entries with deletion
 * enabled show a delete icon that removes the entry from the shared list and then tells both
 * RecyclerView and the listener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calvetec.browser.R
import com.calvetec.browser.data.model.others.QuickAccessObjects
import com.bumptech.glide.Glide

import java.util.ArrayList

class QuickAccessAdapter(
    private val context: Context?,
    @JvmField val list: ArrayList<QuickAccessObjects>,
    @JvmField val listener: QuickAccessListener?,
    @JvmField val mode: Int
) :
    RecyclerView.Adapter<QuickAccessAdapter.QuickAccessViewHolder>() {

    /**
     * Looks up every child view once per holder so that binds reuse the references.
     */
    class QuickAccessViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById(R.id.tv_item_name)
        val deleteIcon: ImageView = itemView.findViewById(R.id.im_del_icon)
        val logo: ImageView = itemView.findViewById(R.id.im_logo)
        val moreLogo: ImageView = itemView.findViewById(R.id.im_logo_more)
        val mainLayout: LinearLayout = itemView.findViewById(R.id.main)
        val moreLayout: LinearLayout = itemView.findViewById(R.id.more)
    }

    interface QuickAccessListener {
        fun onItemsChanged(holder: QuickAccessViewHolder, items: List<QuickAccessObjects>)
        fun onItemDeleted(position: Int)
        fun onItemClicked(
            holder: QuickAccessViewHolder,
            position: Int,
            items: List<QuickAccessObjects>
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickAccessViewHolder {
        return QuickAccessViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_home_site, parent, false)
        )
    }

    override fun onBindViewHolder(holder: QuickAccessViewHolder, position: Int) {
        val currentItem = list[position]
        // Both layouts are set on every bind because holders are recycled and would otherwise keep
        // the previous item's visibility.
        if (!currentItem.isMore) {
            holder.mainLayout.visibility = View.VISIBLE
            holder.moreLayout.visibility = View.GONE
            // Requests a 128-pixel icon for the entry's url value used as the domain parameter.
            val url = ("https://www.google.com/s2/favicons?domain=" + currentItem.url) + "&sz=128"
            Glide.with(holder.logo)
                .load(url)
                .fitCenter()
                .into(holder.logo)
            holder.title.text = currentItem.brand
            // The position is captured at bind time and goes stale after removals until the row is
            // rebound.
            holder.mainLayout.setOnClickListener(ItemClickListener2(this, holder, position))
        } else {
            holder.mainLayout.visibility = View.GONE
            holder.moreLayout.visibility = View.VISIBLE
            holder.moreLayout.setOnClickListener(ItemClickListener2(this, holder, position))
        }
        // The else branch hides the icon again, because a recycled holder may still show it from
        // an earlier deletable item.
        if (currentItem.isDeleteEnabled) {
            holder.deleteIcon.visibility = View.VISIBLE
            holder.deleteIcon.setOnClickListener {
                // Reads the live adapter position at click time, since earlier removals shift
                // rows. NO_POSITION means the holder is no longer laid out, so the tap is ignored.
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Removes the entry from the list passed to the constructor, so the caller's list
                // shrinks too.
                list.removeAt(position)
                notifyItemRemoved(position)
                // Rebinds the rows from the removed index onward so their captured click positions
                // are refreshed. For example, deleting index 2 of 6 leaves 5 items and rebinds
                // starting at 2.
                notifyItemRangeChanged(
                    position,
                    list.size
                )
                // The listener is called only after the list and RecyclerView are updated and
                // receives the removed index.
                listener?.onItemDeleted(position)
            }
        } else {
            holder.deleteIcon.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
