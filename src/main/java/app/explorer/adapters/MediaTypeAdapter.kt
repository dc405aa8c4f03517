/*
 * Fills a RecyclerView with MediaType tiles and passes taps on them to a click listener. Each
 * holder sizes its root as a square when it is created. Binding then sets the icon, title, count
 * and badge from the item at the holder's adapter position.
 */
package app.explorer.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.example.fileexplorer.R
import listeners.OnMediaTypeClickListener
import models.MediaType

/**
 * This is a grid of media categories. Each tile shows an icon, a title, an optional count and a
 * "new" badge driven by the item's isNew flag.
 */
class MediaTypeAdapter(
    mediaTypeList: ArrayList<MediaType>,
    onMediaItemClickListener: OnMediaTypeClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is kept by reference, so changes the caller makes show up after a notify call.
     */
    var mediaTypes : ArrayList<MediaType>
    var mediaTypeListener : OnMediaTypeClickListener

    init {
        mediaTypes = mediaTypeList
        mediaTypeListener = onMediaItemClickListener
    }

    class MediaTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var root: LinearLayout
        var icon: AppCompatImageView
        var title: AppCompatTextView
        var count: AppCompatTextView
        var newBadge: AppCompatTextView

        init {
            this.icon = itemView.findViewById(R.id.ivMediaType)
            this.title = itemView.findViewById(R.id.tvMediaType)
            this.count = itemView.findViewById(R.id.tvMediaCount)
            this.newBadge = itemView.findViewById(R.id.tvNew)
            this.root = itemView.findViewById(R.id.llRoot)

            // Each tile is a square a quarter of the screen wide
            val itemWidth = Resources.getSystem().displayMetrics.widthPixels / 4
            val itemHeight = Resources.getSystem().displayMetrics.widthPixels / 4
            val params = LinearLayout.LayoutParams(itemWidth, itemHeight)
            // These layout params replace any size set in the item layout.
            root.layoutParams = params
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = holder as MediaTypeViewHolder
        val item = mediaTypes[holder.adapterPosition]
        holder.icon.setImageResource(item.icon)
        // A count of zero hides the number but the text is still set; any other value shows it.
        if (item.count == 0) {
            holder.count.visibility = View.GONE
        } else {
            holder.count.visibility = View.VISIBLE
        }
        holder.count.text = item.count.toString()
        holder.title.text = item.title
        // A new listener is made on each bind, holding this adapter and the holder.
        holder.itemView.setOnClickListener(app.browser.listeners.MultiActionClickListener2(this, holder, 4))
        if (mediaTypes[holder.adapterPosition].isNew) {
            holder.newBadge.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the badge's space in the tile, unlike the count, which uses GONE.
            holder.newBadge.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_media_type, parent, false)
        return MediaTypeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mediaTypes.size
    }

}
