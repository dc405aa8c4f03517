/*
 * Shows a filterable grid of media files in a RecyclerView, where each entry's numeric type picks
 * both its layout and how it is bound. The constructor hooks a span lookup into the grid so
 * documents and audio fill a whole row while images and videos take one cell. onCreateViewHolder
 * builds a holder for the view type and onBindViewHolder fills it, loading thumbnails with Glide
 * and reading durations with getFileDuration. The filter rebuilds mediaList in place from
 * originalList and then tells the RecyclerView to redraw everything.
 */
package app.explorer.adapters

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.fileexplorer.R
import models.FileEntry2
import com.bumptech.glide.request.RequestOptions
import listeners.OnItemClickListener
import clients.AdaptiveIconRunnable
import app.files.DurationFormatter
import java.io.File
import java.util.Locale

class MediaFileAdapter(
    context: Context,
    mediaList: ArrayList<FileEntry2>,
    originalList: ArrayList<FileEntry2>,
    recyclerView: RecyclerView,
    onItemClick: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    var context : Context
    @JvmField var mediaList : ArrayList<FileEntry2>
    @JvmField var originalList : ArrayList<FileEntry2>
    @JvmField var onItemClickListener : OnItemClickListener

    /**
     * These codes are compared against FileEntry2.type, and 0 is taken to mean an image.
     */
    val typeVideo = 1
    val typeDocument = 2
    var typeAudio = 3
    /**
     * Only used to size image and video tiles in onCreateViewHolder; it is separate from the
     * grid's own span count.
     */
    var spanCount = 3

    init {
        this@MediaFileAdapter.context = context
        this@MediaFileAdapter.mediaList = mediaList
        this@MediaFileAdapter.originalList = originalList
        this.onItemClickListener = onItemClick

        // The RecyclerView must already have a GridLayoutManager when the adapter is built, or
        // this cast throws.
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        // Documents and audio take a whole row, images and videos a single cell
        layoutManager.spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            // The literals 2 and 3 are the document and audio codes; with a grid span count of 3,
            // a document returns 3 and an image returns 1.
            override fun getSpanSize(position: Int): Int {
                val result: Int =
                    if (this@MediaFileAdapter.mediaList.get(position).type == 2 || this@MediaFileAdapter.mediaList.get(position).type == 3) {
                        layoutManager.spanCount
                    } else {
                        1
                    }
                return result
            }
        }
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val checkIcon: ImageView = itemView.findViewById(R.id.ivCheckk)
    }

    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val duration: AppCompatTextView = itemView.findViewById(R.id.txt_duration)
        val checkIcon: AppCompatImageView = itemView.findViewById(R.id.ivCheck)
    }

    class AudioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView? = itemView.findViewById(R.id.tvTitle)
        val size: TextView? = itemView.findViewById(R.id.tvDuration)
        val checkIcon: AppCompatImageView = itemView.findViewById(R.id.ivCheck)
    }

    class DocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView? = itemView.findViewById(R.id.tvFileName)
        val icon: AppCompatImageView? = itemView.findViewById(R.id.ivFileIcon)
        val checkIcon: AppCompatImageView = itemView.findViewById(R.id.ivSelection)
    }

    /**
     * The entry's type is returned unchanged as the view type, so onCreateViewHolder and
     * onBindViewHolder must branch on the same values.
     */
    override fun getItemViewType(position: Int): Int {
        return mediaList.get(position).type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A new listener is made on every bind and holds the position as it was at bind time.
        holder.itemView.setOnClickListener(
            MediaClickListener(
                this,
                holder,
                position
            )
        )
        val viewType = getItemViewType(position)
        // Type 0 is an image: Glide loads the path into the thumbnail, and the selected flag shows
        // or hides the check mark.
        if(viewType == 0){
            val fileDrawable = Glide
                .with(holder.itemView.context)
                .load(mediaList.get(position).path)
            val fileCorner = RequestOptions().override(100, 100)
            val holder: ImageViewHolder = holder as ImageViewHolder
            fileDrawable.into(holder.thumbnail)
            if (mediaList.get(holder.adapterPosition).selected) {
                holder.checkIcon.setVisibility(View.VISIBLE)
            } else {
                holder.checkIcon.setVisibility(View.GONE)
            }
        }else if(viewType == typeVideo){
            val fileDrawable = Glide
                .with(holder.itemView.context)
                .load(mediaList[position].path)
            val fileCorner = RequestOptions().override(100, 100)
            val holder: VideoViewHolder = holder as VideoViewHolder
            fileDrawable.into(holder.thumbnail)
            // Each bind opens the file with MediaMetadataRetriever on the calling thread, and a
            // failed read shows the formatted value of 0.
            holder.duration.text = DurationFormatter.formatDuration(
                getFileDuration(
                    File(mediaList[position].path),
                    holder.itemView.context
                )
            )
            if (mediaList[holder.adapterPosition].selected) {
                holder.checkIcon.visibility = View.VISIBLE
            } else {
                holder.checkIcon.visibility = View.GONE
            }
        }else if(viewType == typeDocument){
            val holder: DocumentViewHolder = holder as DocumentViewHolder
            val fileEntry: FileEntry2 = mediaList[position]
            // Matching is on the lowercased path's ending, with no dot required, so "Report.PDF"
            // matches "pdf". Every listed office and text extension gets the same document icon,
            // and only apk and the fallback differ.
            if (fileEntry.path.lowercase(Locale.ROOT).endsWith("xls")) {
                holder.icon?.setImageResource(R.drawable.ic_file_document)
            } else if (fileEntry.path.lowercase(Locale.ROOT).endsWith("xlsx")) {
                holder.icon?.setImageResource(R.drawable.ic_file_document)
            } else if (fileEntry.path.lowercase(Locale.ROOT).endsWith("doc")) {
                holder.icon?.setImageResource(R.drawable.ic_file_document)
            } else if (fileEntry.path.lowercase(Locale.ROOT).endsWith("docx")) {
                holder.icon?.setImageResource(R.drawable.ic_file_document)
            } else if (fileEntry.path.lowercase(Locale.ROOT).endsWith("ppt")) {
                holder.icon?.setImageResource(R.drawable.ic_file_document)
            } else if (fileEntry.path.lowercase(Locale.ROOT).endsWith("pptx")) {
                holder.icon?.setImageResource(R.drawable.ic_file_document)
            } else if (fileEntry.path.lowercase(Locale.ROOT).endsWith("pdf")) {
                holder.icon?.setImageResource(R.drawable.ic_file_document)
            } else if (fileEntry.path.lowercase(Locale.ROOT).endsWith("txt")) {
                holder.icon?.setImageResource(R.drawable.ic_file_document)
            } else if (fileEntry.path.lowercase(Locale.getDefault()).endsWith("csv")) {
                holder.icon?.setImageResource(R.drawable.ic_file_document)
            } else if (fileEntry.path.lowercase(Locale.ROOT).endsWith("apk")) {
                // This returns null when the archive cannot be parsed, and in that case the
                // generic APK icon is shown.
                val packageInfo =
                    holder.itemView.context.packageManager.getPackageArchiveInfo(
                        mediaList.get(position).path,
                        PackageManager.GET_ACTIVITIES
                    )
                if (packageInfo != null) {
                    val appInfo: ApplicationInfo = packageInfo.applicationInfo
                    // Pointing both source paths at the archive lets loadIcon read resources from
                    // an APK that is not installed.
                    appInfo.sourceDir = mediaList[position].path
                    appInfo.publicSourceDir = mediaList[position].path
                    val icon: Drawable = appInfo.loadIcon(holder.itemView.context.packageManager)
                    try {
                        // Only from API 26 on is the real icon used. Adaptive icons are posted to
                        // the view's queue through DeferredBinder, and other icons are shown as
                        // BitmapDrawable, or drawn directly when that cast fails.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (icon is AdaptiveIconDrawable) {
                                holder.icon?.post(AdaptiveIconRunnable(holder, this@MediaFileAdapter, icon, 1))
                            } else {
                                try {
                                    val bitmap = (icon as BitmapDrawable).bitmap
                                    holder.icon?.setImageBitmap(bitmap)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    holder.icon?.setImageDrawable(icon)
                                }
                            }
                        } else {
                            holder.icon?.setImageResource(R.drawable.ic_apk_box)
                        }
                    } catch (e: Exception) {
                        // An exception here is only logged, and no new icon is set on the view.
                        e.printStackTrace()
                    }
                } else {
                    holder.icon?.setImageResource(R.drawable.ic_apk_box)
                }
            } else {
                // Any extension not listed above gets the generic file icon.
                holder.icon?.setImageResource(R.drawable.ic_file_white24)
            }
            // Name and check mark are set after the icon for every document, whatever icon branch
            // ran.
            holder.name?.text = mediaList[position].name
            if (mediaList[holder.adapterPosition].selected) {
                holder.checkIcon.visibility = View.VISIBLE
            } else {
                holder.checkIcon.visibility = View.GONE
            }
        }else if(viewType == typeAudio){
            // Audio rows show the name and the duration read from the file, the same way as
            // videos.
            val holder: AudioViewHolder = holder as AudioViewHolder
            holder.name?.text = mediaList[position].name
            holder.size?.text = DurationFormatter.formatDuration(
                getFileDuration(
                    File(mediaList[position].path),
                    holder.itemView.context
                )
            )
            if (mediaList[holder.adapterPosition].selected) {
                holder.checkIcon.setVisibility(View.VISIBLE)
            } else {
                holder.checkIcon.setVisibility(View.GONE)
            }
        }else{
            // Any type other than 0 to 3 is drawn as an image thumbnail, and a failed cast or load
            // is only logged.
            try{
                val fileDrawable = Glide
                    .with(holder.itemView.context)
                    .load(mediaList[position].path)
                val holder: ImageViewHolder = holder as ImageViewHolder
                fileDrawable.into(holder.thumbnail)
            }catch (e : Exception){e.printStackTrace()}

        }
    }

    /**
     * Must return the holder class that onBindViewHolder casts to for the same view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == 0){ // image
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_image_pick, parent, false)
            val layoutParams: ViewGroup.LayoutParams? = view.getLayoutParams()
            if (layoutParams != null) {
                val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                // Image and video cells get a height of display width divided by spanCount, for
                // example 1080 / 3 = 360 pixels.
                layoutParams.height = (display.width  / spanCount)
            }
            return ImageViewHolder(view)
        }else if(viewType == typeVideo){ // video
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_video_pick, parent, false)
            val layoutParams: ViewGroup.LayoutParams? = view.getLayoutParams()
            if (layoutParams != null) {
                val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                layoutParams.height = (display.width / spanCount)
            }
            return VideoViewHolder(view)
        }else if(viewType == typeDocument){ // doc
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_util_file, parent, false)
            // Document and audio rows keep the height from their layout files.
            return DocumentViewHolder(view)
        }else if(viewType == typeAudio ){ // audio
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_audio_pick, parent, false)
            return AudioViewHolder(view)
        }else{ // other
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_image_pick, parent, false)
            return ImageViewHolder(view)
        }
    }


    /**
     * This returns milliseconds, or 0 when the file does not exist or the metadata is absent or
     * not numeric, or when the file cannot be read.
     */
    fun getFileDuration(file: File, context: Context): Long {
        // A missing file returns at once, before any retriever is created.
        if (!file.exists()) {
            return 0
        }
        var duration: Long = 0

        // Create a MediaMetadataRetriever instance
        val retriever = MediaMetadataRetriever()

        // Create a Uri from the file path; it stays null if parsing fails
        var uri: Uri? = null
        try {
            // The file Uri has an encoded path, so names with characters such as '#' stay whole.
            uri = Uri.fromFile(file)
        } catch (e: Exception) {
        }

        var durationStr: String? = null
        // Any failure while opening or reading is caught and logged, so the method returns 0 and
        // never throws from here.
        try {
            // Set the data source for the retriever
            retriever.setDataSource(context, uri)

            // Extract the duration metadata (key = METADATA_KEY_DURATION) as milliseconds
            durationStr =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } catch (e: Exception) {
            // The finally block releases the retriever on both success and failure, so each call
            // frees it.
            e.printStackTrace()
        } finally {
            // Release the retriever resources
            retriever.release()
        }
        if (durationStr != null) {
            // For example "125000" becomes 125000 ms, and a non-numeric string such as "n/a"
            // becomes 0.
            duration = durationStr.toLongOrNull() ?: 0
        }
        return duration
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    /**
     * Always returns the same filter instance, created once when the adapter is built.
     */
    override fun getFilter(): Filter {
        return filter
    }

    private val filter: Filter = MediaFileFilter()

    /**
     * Declared inner so it can read originalList and change mediaList on the adapter.
     */
    inner class MediaFileFilter : Filter() {

    // An empty query copies all of originalList into the result.
    override fun performFiltering(charSequence: CharSequence): FilterResults {
        val filteredMedia = ArrayList<FileEntry2>()
        if (charSequence.length == 0) {
            filteredMedia.addAll(originalList)
        } else {
            // Lowercased and trimmed, so "  Cat " becomes "cat". A query of only spaces passes the
            // length check but trims to "", and since every name contains "", all items match.
            val constraint = charSequence.toString().lowercase(Locale.ROOT).trim().toString()
            for (item in originalList) {
                // Both sides are already lowercased, so the match ignores case even though
                // ignoreCase is false.
                val contain = item.name.lowercase(Locale.ROOT).contains(constraint, false)
                if (contain) {
                    filteredMedia.add(item)
                }
            }
        }
        val results = FilterResults()
        results.values = filteredMedia
        return results
    }

    // Runs on the UI thread and replaces mediaList's contents without changing the list object.
    // Each query starts again from originalList, not from the last result.
    override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
        mediaList.clear()
        mediaList.addAll(filterResults.values as ArrayList<FileEntry2>)
        // A full redraw is used because the filtered list can differ from the old one anywhere.
        notifyDataSetChanged()
    }

}
}
