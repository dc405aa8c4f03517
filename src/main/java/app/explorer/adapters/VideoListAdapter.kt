/*
 * Shows media items in a grid with two row kinds, chosen by each item's viewType: video cells with
 * a thumbnail, a duration and a selection check, and section headers that span the full row. The
 * constructor sets a span lookup on the grid so that header rows take every column. Every position
 * indexes into videos, the list on screen. Filtering searches allVideos by name, refills videos
 * with the matches and redraws the whole list. Duration is read from the video file on the calling
 * thread at each bind.
 */
package app.explorer.adapters

import android.content.Context
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import models.FileEntry2
import app.component.FontHolder
import app.files.DurationFormatter
import com.bumptech.glide.Glide
import com.example.fileexplorer.R
import app.model.MediaItem
import listeners.OnItemClickListener
import java.io.File
import java.util.Locale

class VideoListAdapter(
    var context: Context,
    @JvmField var videos: ArrayList<MediaItem>,
    @JvmField var allVideos: ArrayList<MediaItem>,
    recyclerView: RecyclerView,
    @JvmField var onItemClick: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    
    /**
     * Matches the literal 1 used in the span lookup; only types 0 and 1 get their own layouts.
     */
    val dateViewType = 1

    override fun getItemViewType(position: Int): Int {
        return videos[position].viewType // 0 = video, 1 = date header
    }

    init {
        // The RecyclerView must already have a GridLayoutManager when the adapter is built, or
        // this cast throws during construction.
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With spanCount 3, a header takes all 3 spans and each video takes 1, so three
                // videos share a row.
                return if (videos[position].viewType == 1) layoutManager.spanCount else 1
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            // Video item
            val view = LayoutInflater.from(parent.context).inflate(R.layout.videolist_adapter_item, parent, false)
            // The cell height is a third of the display width; on a 1080 px wide display, cells
            // are 360 px tall.
            view.layoutParams?.let { params ->
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val windowWidth = windowManager.defaultDisplay.width
                params.height = windowWidth / 3
            }
            VideoViewHolder(view)
        } else if (viewType == dateViewType) {
            // Date header item
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_date, parent, false)
            DateViewHolder(view)
        } else {
            // Fallback
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_pick, parent, false)
            VideoViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        
        if (viewType == 0) {
            // Video item
            Glide.with(holder.itemView.context)
                .load(videos[position].path)
                .into((holder as VideoViewHolder).thumbnail)
            
            val videoHolder = holder as VideoViewHolder
            // This reads the file's metadata on every bind; it yields 0 when the file is missing
            // or unreadable.
            val duration = getVideoDuration(holder.itemView.context, videos[position].path)
            videoHolder.durationText.text = DurationFormatter.formatDuration(duration)
            videoHolder.durationText.typeface = FontHolder.typeface
            
            // GONE removes the check icon from the layout instead of only hiding it.
            if (videos[holder.adapterPosition].selected) {
                videoHolder.checkIcon.visibility = View.VISIBLE
            } else {
                videoHolder.checkIcon.visibility = View.GONE
            }

            holder.itemView.setOnClickListener(app.adapter.ItemClickListener2(this, position, holder))
        } else if (viewType == dateViewType) {
            // Date header
            val dateHolder = holder as DateViewHolder
            dateHolder.dateText.text = videos[position].sectionTitle
            dateHolder.dateText.typeface = FontHolder.typeface
        } else {
            // Fallback to video display
            try {
                Glide.with(holder.itemView.context)
                    .load(videos[position].path)
                    .into((holder as VideoViewHolder).thumbnail)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun getFilter(): Filter {
        return filter
    }

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.iv_thumbnail)
        val durationText: androidx.appcompat.widget.AppCompatTextView = view.findViewById(R.id.txt_duration)
        val checkIcon: ImageView = view.findViewById(R.id.ivCheck)
    }

    class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: androidx.appcompat.widget.AppCompatTextView = view.findViewById(R.id.tvDate)
    }

    private val filter = object : Filter() {
        // An empty constraint restores the full list; otherwise a match is a case-insensitive
        // substring of the name, so " Trip " matches "Summer_TRIP.mp4".
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filtered = ArrayList<MediaItem>()
            
            if (constraint.isEmpty()) {
                filtered.addAll(allVideos)
            } else {
                // Locale.ROOT keeps lowercasing the same whatever the device language.
                val filterPattern = constraint.toString().lowercase(Locale.ROOT).trim()
                for (item in allVideos) {
                    if (item.name.lowercase(Locale.ROOT).contains(filterPattern, false)) {
                        filtered.add(item)
                    }
                }
            }
            
            val results = FilterResults()
            results.values = filtered
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The matches are copied into videos in place, so outside references to videos see the
            // filtered contents.
            videos.clear()
            val filtered = results.values
            @Suppress("UNCHECKED_CAST")
            filtered?.let { videos.addAll(it as List<MediaItem>) }
            // This redraws every row, because the filter can change any position.
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the duration in milliseconds from METADATA_KEY_DURATION, or 0 when the file does not
     * exist, the path cannot be parsed or the retriever fails.
     */
    private fun getVideoDuration(context: Context, videoPath: String): Long {
        var duration = 0L
        val videoFile = File(videoPath)
        
        if (videoFile.exists()) {
            var uri = null as android.net.Uri?
            try {
                uri = android.net.Uri.parse(videoFile.absolutePath)
            } catch (e: Exception) {
                // Invalid path
            }
            
            if (uri != null) {
                try {
                    val retriever = MediaMetadataRetriever()
                    var uri2 = null as android.net.Uri?
                    try {
                        uri2 = android.net.Uri.parse(videoFile.absolutePath)
                    } catch (e: Exception) {
                        // Invalid path
                    }
                    
                    // The finally block releases the retriever even when setDataSource throws; the
                    // outer catch then absorbs that error, so duration stays 0.
                    val durationStr = try {
                        retriever.setDataSource(context, uri2)
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    } finally {
                        retriever.release()
                    }
                    
                    durationStr?.let {
                        // A numeric string such as "125000" gives 125000 ms; a non-numeric value
                        // gives 0.
                        duration = it.toLongOrNull() ?: 0L
                    }
                } catch (e: Exception) {
                    // Failed to get duration
                }
            }
        }
        
        return duration
    }
}
