/*
 * Binds each RecentAdded entry to a row and picks its thumbnail from the file path. The content
 * type is guessed from the path name. Images and videos are loaded by Glide at 50×50 px. Audio and
 * the listed document extensions get a placeholder. APK files show the icon read from the archive.
 * Every branch ends in showPlaceholder or an icon load, so a recycled row always gets its image
 * replaced. Row clicks go to RecentAddedClickListener, which is built with this adapter and the
 * bound position.
 */
package app.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.browser.data.model.files.RecentAdded
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.net.URLConnection
import java.util.Locale

/**
 * items is read by index on every bind, so changes to it only show after the adapter is notified.
 */
class RecentFilesAdapter(
    val context: Context,
    @JvmField val items: ArrayList<RecentAdded>,
    @JvmField val listener: RecentAddedAdapter.RecentFileListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(
            2131558652,
            parent, false
        )
        return FileViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder as FileViewHolder
        // The position is captured at bind time, so the listener holds whatever index this row had
        // when it was last bound.
        holder.itemView.setOnClickListener(RecentAddedClickListener(this, position))
        var isImage = false
        try {
            // guessContentTypeFromName returns null for an unrecognised extension. The contains
            // call then throws, the catch below handles it, and the row is treated as not an
            // image.
            val type = URLConnection.guessContentTypeFromName(item.path)
            if (type.contains("image")) isImage = true
        } catch (e: Exception) {
            isImage = false
        }
        if (isImage) {
            // Sets a placeholder drawable and background first. Glide then replaces the drawable
            // once the image loads, so the row is never left blank.
            showPlaceholder(1, holder)
            val thumbnail = holder.thumbnail
            // override(50, 50) makes Glide decode a 50×50 px bitmap instead of the full-size file,
            // which keeps memory small for list thumbnails.
            Glide.with(holder.itemView.context).load(item.path)
                .apply(RequestOptions().override(50, 50))
                .into(holder.thumbnail)
            thumbnail.setPadding(0, 0, 0, 0)
            thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
            return
        }
        // Checks the type for null explicitly, unlike the image check, so an unknown type simply
        // yields false.
        val isVideo = try {
            val type = URLConnection.guessContentTypeFromName(item.path)
            type != null && type.contains("video")
        } catch (e: Exception) {
            false
        }
        if (isVideo) {
            showPlaceholder(3, holder)
            try {
                holder.playIcon.visibility = View.VISIBLE
                val thumbnail = holder.thumbnail
                // Glide also accepts a video path and shows a frame from it, so a video gets a
                // picture thumbnail as well as the play icon.
                Glide.with(holder.itemView.context).load(item.path)
                    .apply(RequestOptions().override(50, 50))
                    .into(holder.thumbnail)
                thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
                thumbnail.setPadding(0, 0, 0, 0)
            } catch (_: Exception) {}
            return
        }
        val isAudio = try {
            val type = URLConnection.guessContentTypeFromName(item.path)
            type != null && type.contains("audio")
        } catch (e: Exception) {
            false
        }
        if (isAudio) {
            showPlaceholder(2, holder)
            return
        }
        // The extension checks match only the end of the lowercased path, with no dot required.
        // For example, "report.XLSX" becomes "report.xlsx" and matches here.
        if (item.path.lowercase(Locale.ROOT).run {
                endsWith("xls") || endsWith("xlsx")
            }
        ) {
            showPlaceholder(1, holder)
            return
        }
        if (item.path.lowercase(Locale.ROOT).run {
                endsWith("doc") || endsWith("docx")
            }
        ) {
            showPlaceholder(1, holder)
            return
        }
        if (item.path.lowercase(Locale.ROOT).run {
                endsWith("ppt") || endsWith("pptx")
            }
        ) {
            showPlaceholder(1, holder)
            return
        }
        if (item.path.lowercase(Locale.ROOT).run {
                endsWith("pdf")
            }
        ) {
            showPlaceholder(1, holder)
            return
        }
        // Every document branch, from xls through txt/csv, shows placeholder type 1, the same
        // result as the default at the end of this method.
        if (item.path.lowercase(Locale.ROOT).run {
                endsWith("txt") || item.path.lowercase(Locale.getDefault()).endsWith("csv")
            }
        ) {
            showPlaceholder(1, holder)
            return
        }
        if (item.path.lowercase(Locale.ROOT).run { endsWith("apk") }) {
            try {
                val pm: PackageManager = holder.itemView.context.packageManager
                // A null result skips the block below, so the row shows the placeholder.
                val packageInfo = pm.getPackageArchiveInfo(item.path, PackageManager.GET_ACTIVITIES)
                if (packageInfo == null) showPlaceholder(1, holder)
                packageInfo?.let {
                    val appInfo = packageInfo.applicationInfo
                    // Points both source paths at the archive file, so that loadIcon reads the
                    // icon resources from that file.
                    appInfo.sourceDir = item.path
                    appInfo.publicSourceDir = item.path
                    val icon: Drawable = appInfo.loadIcon(holder.itemView.context.packageManager)
                    try {
                        // Versions before Android O get the placeholder.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (icon is AdaptiveIconDrawable) {
                               // An AdaptiveIconDrawable is not a BitmapDrawable, so it is handed
                               // to AdapterTask. The task is posted to the thumbnail's message
                               // queue, which runs it after the current bind returns.
                               holder.thumbnail.post(AdapterTask(holder, this, icon, 0))
                                return@let
                            }
                            try {
                                // Any other drawable class makes this cast throw
                                // ClassCastException, and the catch shows the placeholder instead.
                                val bitmap = (icon as BitmapDrawable).bitmap
                                val thumbnail = holder.thumbnail
                                thumbnail.setImageBitmap(bitmap)
                                thumbnail.setPadding(0, 0, 0, 0)
                                return@let
                            } catch (e: Exception) {
                                showPlaceholder(1, holder)
                                return@let
                            }
                        }
                        showPlaceholder(1, holder)
                        return@let
                    } catch (e: Exception) {
                        showPlaceholder(1, holder)
                        return@let
                    }
                }
            } catch (e: Exception) {
                showPlaceholder(1, holder)
            }
            return
        }
        showPlaceholder(1, holder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Maps a type code to a drawable, then chooses a background color from that drawable. This
     * file passes types 1, 2 and 3. Codes 1 and 5 give the same drawable, and codes other than 1
     * to 5 use a separate fallback drawable.
     */
    fun showPlaceholder(type: Int, holder: FileViewHolder) {
        val icon = when (type) {
            1 -> 2131231017
            2 -> 2131231105
            3 -> 2131231186
            4 -> 2131231060
            5 -> 2131231017
            else -> 2131231022
        }
        // The color is keyed on the drawable, not on the type code. For example, type 3 selects
        // its drawable and then "#edf2f9". Types 1 and 5 share one drawable, so they also share
        // one color. The fallback drawable gets "#fcf9e2".
        val colorCode = when (icon) {
            2131231017 -> "#fcf9e2"
            2131231186 -> "#edf2f9"
            2131231105 -> "#fbedf0"
            2131231060 -> "#eff9ed"
            else -> "#fcf9e2"
        }
        // Load the drawable into the placeholder ImageView
        Glide.with(context)
            .load(icon)
            .into(holder.thumbnail)

        // Apply background color
        holder.thumbnail.setBackgroundColor(Color.parseColor(colorCode))
    }

    class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        val thumbnail: ImageView = itemView.findViewById(2131362342)
        val cardview: CardView = itemView.findViewById(2131362091)
        val playIcon: ImageView = itemView.findViewById(2131362291)
    }

}
