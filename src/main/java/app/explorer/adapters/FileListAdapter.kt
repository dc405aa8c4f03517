/*
 * Shows a list of FileEntry items in a RecyclerView, choosing one of six row layouts from each
 * entry's type value and filling it in during binding. The files list is what the rows show, and
 * allFiles is what the text filter searches. updateList replaces both lists, while FileListFilter
 * rebuilds files in place from allFiles and then notifies both the adapter and the refresh
 * listener. Image and video rows load small Glide thumbnails from the entry path, and file rows
 * pick an icon from the path's extension, reading the packaged icon out of APK archives.
 */
package app.explorer.adapters

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import clients.AdaptiveIconRunnable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.fileexplorer.R
import com.example.fileexplorer.activity.StorageActivity
import app.component.FontHolder
import app.model.FileEntry
import listeners.FileItemActions
import java.util.Locale

/**
 * The constructor stores the passed lists themselves rather than copies: fileList becomes files
 * and list becomes allFiles. Because filtering clears and refills files in place, the caller's
 * fileList instance changes along with the adapter.
 */
class FileListAdapter(
    fileList: ArrayList<FileEntry<*>>,
    list: ArrayList<FileEntry<*>>,
    onItemClick: FileItemActions,
    onRefreshList: StorageActivity.UpdateListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * This is the unfiltered source that FileListFilter reads. It is replaced together with files
     * in updateList.
     */
    var allFiles: ArrayList<FileEntry<*>> = list
    var itemClickListener: FileItemActions = onItemClick
    var refreshListener: StorageActivity.UpdateListener = onRefreshList
    /**
     * These values are compared directly with FileEntry.type. Type 0 has no constant and is
     * matched as a literal in both the create and bind switches.
     */
    val TYPE_IMAGE = 1
    val TYPE_VIDEO = 2
    val TYPE_FILE = 3
    val TYPE_AUDIO = 4
    val TYPE_OTHER = 5
    /**
     * This is the list currently displayed. Positions given to getItemViewType, onBindViewHolder
     * and getItemCount all index into it.
     */
    var files: ArrayList<FileEntry<*>> = fileList

    /**
     * The entry's type is returned unchanged as the view type. The holder created in
     * onCreateViewHolder therefore matches the cast made in onBindViewHolder for the same number.
     */
    override fun getItemViewType(position: Int): Int {
        return files[position].type
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                (holder as DirectoryHolder).apply {
                    // The child count is shown with a fixed suffix, so a childCount of 3 displays
                    // as "3 files".
                    this.countView?.text = "${files[position].childCount} files"
                    this.nameView?.text = files[position].name
                    this.countView?.typeface = FontHolder.typeface
                    this.nameView?.typeface = FontHolder.typeface
                }
            }

            TYPE_IMAGE -> {
                (holder as ImageHolder).apply {
                    this.nameView?.text = files[position].name
                    this.nameView?.typeface = FontHolder.typeface
                    // override(50, 50) makes Glide decode the file at the path to a 50x50 pixel
                    // image, not the full-size picture.
                    Glide.with(holder.itemView.context)
                        .load(files[position].path)
                        .apply(RequestOptions().override(50, 50))
                        .into(this.thumbnailView!!)
                    // Both branches are needed because holders are recycled. Without the GONE
                    // branch, a row reused from a selected entry would keep showing the mark.
                    if (files[holder.adapterPosition].selected) {
                        this.selectedMark?.visibility = View.VISIBLE
                    } else {
                        this.selectedMark?.visibility = View.GONE
                    }
                }
            }

            TYPE_VIDEO -> {
                (holder as VideoHolder).apply {
                    this.nameView?.text = files[position].name
                    this.nameView?.typeface = FontHolder.typeface
                    Glide.with(holder.itemView.context)
                        .load(files[position].path)
                        .apply(RequestOptions().override(50, 50))
                        .into(this.thumbnailView!!)
                    // The play icon is made visible on every bind of a video row.
                    this.playIcon.visibility = View.VISIBLE
                    if (files[holder.adapterPosition].selected) {
                        this.selectedMark?.visibility = View.VISIBLE
                        this.playIcon.visibility = View.VISIBLE
                    } else {
                        this.selectedMark?.visibility = View.GONE
                    }
                }
            }

            TYPE_AUDIO -> {
                (holder as AudioHolder).apply {
                    this.nameView.text = files[position].name
                    this.nameView.typeface = FontHolder.typeface
                    // Audio rows always hide the detail line and show no selection mark.
                    this.detailView.visibility = View.GONE
                }
            }

            TYPE_FILE -> {
                (holder as FileHolder).apply {
                    if (files[holder.adapterPosition].selected) {
                        this.selectedMark?.visibility = View.VISIBLE
                    } else {
                        this.selectedMark?.visibility = View.GONE
                    }
                    // Documents share one icon; APKs show the icon of the packaged app
                    if (files[position].path.lowercase(Locale.ROOT).endsWith("xls")
                        || files[position].path.lowercase(Locale.ROOT).endsWith("xlsx")
                        || files[position].path.lowercase(Locale.ROOT).endsWith("doc")
                        || files[position].path.lowercase(Locale.ROOT).endsWith("docx")
                        || files[position].path.lowercase(Locale.ROOT).endsWith("ppt")
                        || files[position].path.lowercase(Locale.ROOT).endsWith("pptx")
                        || files[position].path.lowercase(Locale.ROOT).endsWith("pdf")
                        || files[position].path.lowercase(Locale.ROOT).endsWith("txt")
                        || files[position].path.lowercase(Locale.getDefault()).endsWith("csv")
                    ) {
                        // The path is lowercased before the suffix test, so a path ending in
                        // "Report.PDF" becomes "report.pdf" and gets the shared doc icon.
                        this.iconView?.setImageResource(R.drawable.doc)
                    } else if (files[position].path.lowercase(Locale.ROOT).endsWith("apk")) {
                        // getPackageArchiveInfo parses the archive at the path. When it returns
                        // null, the row falls through to the default launcher icon below.
                        val pm = holder.itemView.context.packageManager
                        val packageInfo =
                            pm.getPackageArchiveInfo(files[position].path, PackageManager.GET_ACTIVITIES)
                        if (packageInfo != null) {
                            val appInfo = packageInfo.applicationInfo
                            // Both source paths are pointed at the archive file so that loadIcon
                            // reads the icon from this APK rather than from an installed app.
                            appInfo.sourceDir = files[position].path
                            appInfo.publicSourceDir = files[position].path
                            val d = appInfo.loadIcon(holder.itemView.context.packageManager)
                            try {
                                // AdaptiveIconDrawable exists only from API 26, so older devices
                                // always get the default launcher icon.
                                if (Build.VERSION.SDK_INT >= 26) {
                                    if (d is AdaptiveIconDrawable) {
                                        // View.post runs the runnable on the UI thread after this
                                        // bind finishes, passing the holder, this adapter and the
                                        // drawable.
                                        this.iconView?.post(
                                            AdaptiveIconRunnable(
                                                holder,
                                                this@FileListAdapter,
                                                d,
                                                1
                                            )
                                        )
                                    } else {
                                        // A non-adaptive icon is cast to BitmapDrawable. Any other
                                        // drawable class throws here and is replaced by the
                                        // default launcher icon.
                                        try {
                                            val bm = (d as BitmapDrawable).bitmap
                                            this.iconView?.setImageBitmap(bm)
                                        } catch (_: Exception) {
                                            this.iconView?.setImageResource(R.drawable.ic_launch_default)
                                        }
                                    }
                                } else {
                                    this.iconView?.setImageResource(R.drawable.ic_launch_default)
                                }
                            } catch (_: Exception) {
                                // This outer catch covers failures anywhere in the API-level
                                // branch, so the row still gets an icon.
                                this.iconView?.setImageResource(R.drawable.ic_launch_default)
                            }
                        } else {
                            this.iconView?.setImageResource(R.drawable.ic_launch_default)
                        }
                    } else {
                        // Any path that matches neither the document suffixes nor "apk" gets the
                        // generic file icon.
                        this.iconView?.setImageResource(R.drawable.ic_file)
                    }
                    this.nameView?.text = files[position].name
                    this.nameView?.typeface = FontHolder.typeface
                }
            }

            TYPE_OTHER -> {
                (holder as OtherHolder).apply {
                    this.nameView?.text = files[position].name
                    this.nameView?.typeface = FontHolder.typeface
                    if (files[holder.adapterPosition].selected) {
                        this.selectedMark?.visibility = View.VISIBLE
                    } else {
                        this.selectedMark?.visibility = View.GONE
                    }
                }
            }
        }
        // A new listener is set on every bind. It replaces whatever a recycled view had, so clicks
        // refer to this holder.
        holder.itemView.setOnClickListener(app.adapter.ItemClickListener(this, holder, 2))
    }

    /**
     * Layouts are inflated with attachToRoot false because RecyclerView adds the row view itself.
     * Any view type not listed is built as an OtherHolder on the directory layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> LayoutInflater.from(parent.context).inflate(R.layout.item_util_directory, parent, false).let {
                DirectoryHolder(it)
            }

            TYPE_IMAGE -> LayoutInflater.from(parent.context).inflate(R.layout.item_util_image, parent, false).let {
                ImageHolder(it)
            }

            TYPE_VIDEO -> LayoutInflater.from(parent.context).inflate(R.layout.item_util_video, parent, false).let {
                VideoHolder(it)
            }

            TYPE_AUDIO -> LayoutInflater.from(parent.context).inflate(R.layout.layout_audio_pick, parent, false).let {
                AudioHolder(it)
            }

            TYPE_FILE -> LayoutInflater.from(parent.context).inflate(R.layout.item_util_file, parent, false).let {
                FileHolder(it)
            }

            TYPE_OTHER -> LayoutInflater.from(parent.context).inflate(R.layout.item_util_other, parent, false).let {
                OtherHolder(it)
            }

            else -> LayoutInflater.from(parent.context).inflate(R.layout.item_util_directory, parent, false).let {
                OtherHolder(it)
            }
        }
    }

    /**
     * files takes the given list while allFiles gets its own copy. publishResults can then clear
     * and refill files without emptying the list the filter searches. notifyDataSetChanged redraws
     * every row.
     */
    fun updateList(directoryList: ArrayList<FileEntry<*>>) {
        files = directoryList
        allFiles = ArrayList(files)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return files.size
    }

    /**
     * One filter instance is created per adapter and returned on each getFilter call.
     */
    val fileFilter = FileListFilter()

    override fun getFilter(): Filter {
        return fileFilter
    }

    inner class FileListFilter() : Filter() {
        /**
         * Filter runs this method on a worker thread and only builds a new list here. The
         * emptiness check happens before trimming, so a query of "  " becomes "" and matches every
         * name, because contains("") is always true. A query of " Img" becomes "img" and matches
         * "IMG_001.jpg".
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filteredList = ArrayList<FileEntry<*>>()
            if (charSequence.isEmpty()) {
                filteredList.addAll(allFiles)
            } else {
                val filterPattern = charSequence.toString().lowercase(Locale.ROOT).trim()
                for (item in allFiles) {
                    if (item.name.lowercase(Locale.ROOT).contains(filterPattern)) {
                        filteredList.add(item)
                    }
                }
            }
            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        /**
         * Filter calls this method on the UI thread. Here files is emptied and refilled with the
         * new matches, the rows are redrawn, and refreshListener is told that the list changed.
         */
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            files.clear()
            // The cast holds because values is always the ArrayList built in performFiltering.
            files.addAll(filterResults.values as ArrayList<FileEntry<*>>)
            notifyDataSetChanged()
            refreshListener.onUpdate()
        }
    }

    /**
     * The holder fields are looked up once when the holder is created. Nullable fields tolerate a
     * layout that lacks the id, and their bind code uses safe calls for them.
     */
    class DirectoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val countView: TextView? = view.findViewById(R.id.filecount)
        val nameView: TextView? = view.findViewById(R.id.filename)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView? = view.findViewById(R.id.filename)
        val thumbnailView: AppCompatImageView? = view.findViewById(R.id.thumbnail)
        val selectedMark: AppCompatImageView? = view.findViewById(R.id.mark)
    }

    class VideoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView? = view.findViewById(R.id.filename)
        val thumbnailView: AppCompatImageView? = view.findViewById(R.id.thumbnail)
        val selectedMark: AppCompatImageView? = view.findViewById(R.id.mark)
        /**
         * Unlike the other fields, this field has a non-null type, so the video layout must
         * contain icon_play or the holder fails during construction.
         */
        var playIcon: AppCompatImageView = view.findViewById(R.id.icon_play)
    }

    /**
     * Both fields have non-null types, so layout_audio_pick must define audio_title and
     * attributes.
     */
    class AudioHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.audio_title)
        val detailView: TextView = view.findViewById(R.id.attributes)
    }

    /**
     * iconView receives the doc, APK, default launcher or generic file icon chosen during binding.
     */
    class FileHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView? = view.findViewById(R.id.filename)
        val iconView: AppCompatImageView? = view.findViewById(R.id.icon)
        val selectedMark: AppCompatImageView? = view.findViewById(R.id.mark)
    }

    /**
     * OtherHolder also serves any unrecognised view type, bound to the directory layout.
     */
    class OtherHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView? = view.findViewById(R.id.filename)
        val selectedMark: AppCompatImageView? = view.findViewById(R.id.mark)
    }
}
