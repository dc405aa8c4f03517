/*
 * Shows media items as a grid of image thumbnails broken up by full-width date header rows, with a
 * text filter over item names. Each item's viewType picks its row kind: 0 and any unknown value
 * become image cells, and dateViewType becomes a header. The init block installs a span lookup on
 * the RecyclerView's GridLayoutManager so that headers fill a whole row. items is the displayed
 * list: filtering empties it, refills it from allItems and redraws everything, and clicks on
 * selectable image cells go to ImageItemClickListener.
 */
package app.explorer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.component.FontHolder
import listeners.OnItemClickListener
import com.bumptech.glide.Glide
import com.example.fileexplorer.R
import app.model.MediaItem
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList
import java.util.Locale

class ImageGridAdapter(
    var context: Context,
    @JvmField var items: ArrayList<MediaItem>?,
    @JvmField var allItems: ArrayList<MediaItem>?,
    mRecyclerView: RecyclerView,
    @JvmField var onItemClick: OnItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>(), Filterable {
    /**
     * View type value that marks a date header row; binding, view creation and the span lookup all
     * compare against it, while 0 marks a selectable image cell.
     */
    val dateViewType = 1
    override fun getItemViewType(position: Int): Int {
        return items!!.get(position).viewType
    }

    class DateViewHolder(itemView: View?) : RecyclerView.ViewHolder(
        itemView!!
    ) {
        val dateText: AppCompatTextView
        init {
            dateText = itemView!!.findViewById(R.id.tvDate)
        }
    }

    class ImageViewHolder(itemView: View?) : RecyclerView.ViewHolder(
        itemView!!
    ) {
        val thumbnail: ImageView
        val checkIcon: ImageView
        init {
            thumbnail = itemView!!.findViewById(R.id.iv_thumbnail)
            checkIcon = itemView.findViewById(R.id.ivCheckk)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // Image cell: the thumbnail is loaded at 200x200 pixels, and the check icon is shown only
        // while the item is selected.
        if (viewType == 0) {
            val requestOptions = RequestOptions()
                .override(200, 200)
            Glide.with(holder.itemView!!.context)
                .load(items!![position].path)
                .apply(requestOptions)
                .into((holder as ImageViewHolder).thumbnail)
            if (items!![holder.getAdapterPosition()].selected) {
                (holder as ImageViewHolder).checkIcon.visibility = View.VISIBLE
            } else {
                (holder as ImageViewHolder).checkIcon.visibility =
                    View.GONE
            }
            // A new listener is set on every bind, which replaces the one left on a recycled view.
            holder?.itemView!!.setOnClickListener(ImageItemClickListener(this, position, holder))
        } else if (viewType == dateViewType) {
            (holder as DateViewHolder).dateText.typeface = FontHolder.typeface
            (holder as DateViewHolder).dateText.text =
                items!![position].sectionTitle
        } else {
            // onCreateViewHolder also gives any other type an ImageViewHolder, so this cast holds;
            // this path loads the image at full size with no selection mark or click handling, and
            // load errors are only printed.
            try {
                Glide.with(holder.itemView!!.context)
                    .load(items!![position].path)
                    .into((holder as ImageViewHolder).thumbnail)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val v: View = LayoutInflater.from(parent.context)
                .inflate(2131558700, parent, false)
            val params = v.getLayoutParams()
            // The row height is one third of the display width, so a 1080-pixel-wide display gives
            // 360-pixel rows; a view with no layout params keeps its inflated height.
            if (params != null) {
                params.height =
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                        .defaultDisplay
                        .getWidth() / 3
            }
            return ImageViewHolder(v)
        } else if (viewType == dateViewType) {
            val v: View = LayoutInflater.from(parent.context)
                .inflate(2131558537, parent, false)
            return DateViewHolder(v)
        }
        val v: View = LayoutInflater.from(parent.context)
            .inflate(2131558700, parent, false)
        return ImageViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    /**
     * Matches against allItems without regard to case. An empty query keeps every item. Any other
     * query is lower-cased and trimmed, and an item is kept when its lower-cased name contains the
     * result, so "Cat " matches "tomcat.jpg". A query of only spaces trims to nothing and also
     * keeps every item.
     */
    private val filter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filteredList: ArrayList<MediaItem> = ArrayList<MediaItem>()
            if (charSequence.length == 0) {
                filteredList.addAll(allItems!!)
            } else {
                val filterPattern: String = charSequence.toString().lowercase(
                    Locale.ROOT
                ).trim()
                for (item in allItems!!) {
                    if (item.name.lowercase(
                            Locale.ROOT
                        ).contains(filterPattern)
                    ) {
                        filteredList.add(item)
                    }
                }
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // items is emptied before it is refilled, so allItems must be a different list object
            // or the source would be emptied too; the whole grid is then redrawn.
            items!!.clear()
            if (filterResults.values != null) {
                items!!.addAll(filterResults.values as List<MediaItem>)
            }
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    init {
        // The RecyclerView must already have a GridLayoutManager, or this cast throws.
        val layoutManager = mRecyclerView.getLayoutManager() as GridLayoutManager
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Date headers take every span, for example 3 of 3, while image cells take one
                // span each.
                return if (items!![position].viewType == dateViewType) layoutManager.spanCount else 1
            }
        })
    }
}
