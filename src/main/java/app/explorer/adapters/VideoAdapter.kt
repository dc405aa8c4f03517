/*
 * Shows a grid of video thumbnails, each loaded by Glide from the item's path. A tap records the
 * path in currentVideoPath. If resultCallback is set, the tap is handed to it; otherwise
 * VideoViewActivity opens with the path under "videoPath".
 */
package app.explorer.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.MediaItem
import com.bumptech.glide.Glide
import com.example.fileexplorer.R
import com.example.fileexplorer.activity.VideoViewActivity

/** A folder's videos in a grid; a tap plays the video (currentVideoPath) in VideoViewActivity. */
class VideoAdapter(activity: Activity, val showCamera: Boolean) : BaseMediaAdapter<MediaItem>(activity, ArrayList()) {
    @JvmField
    var currentVideoPath: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The camera cell is hidden on every bind, whatever showCamera holds.
        holder.itemView.findViewById<View>(R.id.grid_camera).visibility = View.GONE
        Glide.with(context).load(item.path).into(holder.itemView.findViewById<ImageView>(R.id.iv_thumbnail))
        holder.itemView.setOnClickListener {
            // This is set before either branch, so it holds the last tapped path even when the
            // callback takes the tap.
            currentVideoPath = item.path
            // A picker's callback takes the tap as the pick; elsewhere the video plays.
            resultCallback?.let { return@setOnClickListener it.onResult(true, item) }
            // The context here is the Activity given to the constructor, so no new-task flag is
            // needed.
            context.startActivity(Intent(context, VideoViewActivity::class.java).putExtra("videoPath", item.path))
        }
    }

    override fun getItemCount(): Int = items.size
}
