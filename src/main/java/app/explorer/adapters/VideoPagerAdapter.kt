/*
 * Plays one video per page in a VideoView. Playback starts at bind and again on each attach to the
 * window, and stops on detach. Each page gets a PlaybackController that sends the back key to the
 * host activity. The host context must be a VideoPagerActivity.
 */
package app.explorer.adapters

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.example.fileexplorer.R
import com.example.fileexplorer.activity.VideoPagerActivity
import app.model.MediaItem

class VideoPagerAdapter(var videos: ArrayList<MediaItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video_pager, parent, false)
        return PagerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pagerHolder = holder as PagerViewHolder
        // Loads the path at the holder's current adapter position.
        pagerHolder.videoView.setVideoPath(videos[holder.adapterPosition].path)
        pagerHolder.videoView.start()
        pagerHolder.videoView.setOnCompletionListener(VideoCompletionListener(pagerHolder))
        
        val context = holder.itemView.context
        // This cast throws if the pager is not hosted in a VideoPagerActivity.
        val activity = holder.itemView.context as VideoPagerActivity
        pagerHolder.videoView.setMediaController(PlaybackController(context, activity))
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    /**
     * This restarts playback when a page that was stopped on detach comes back into view.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as PagerViewHolder).videoView.start()
    }

    /**
     * Stops playback on detach, so pages that leave the window do not keep playing.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as PagerViewHolder).videoView.stopPlayback()
    }

    class PagerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField
        var videoView: VideoView = view.findViewById(R.id.videoView)
    }

    class PlaybackController(context: Context?, @JvmField val activity: Activity?) : MediaController(context) {
        
        init {
            // The unhandled-key listener API exists only on Android 9 (API 28) and later, so older
            // versions rely on dispatchKeyEvent alone.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                addOnUnhandledKeyEventListener(BackKeyListener(this))
            }
        }

        override fun dispatchKeyEvent(event: KeyEvent): Boolean {
            val keyCode = event.keyCode
            val action = event.action
            // A back press is consumed, returning true with no other effect. The matching release
            // calls onBackPressed, and activity!! throws if no activity was given. Any other back
            // action and all other keys set result to false and go to MediaController's own
            // handling.
            var result = true
            
            // Back key: consume the press, close the activity on release
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (action != KeyEvent.ACTION_DOWN) {
                    if (action == KeyEvent.ACTION_UP) {
                        activity!!.onBackPressed()
                    } else {
                        result = false
                    }
                }
            } else {
                result = false
            }
            
            if (!result) {
                return super.dispatchKeyEvent(event)
            }
            
            return result
        }
    }
}
