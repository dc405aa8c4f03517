/*
 * Handles a click in one of two ways chosen by clickType. With 0 the target is a file manager
 * fragment, which loads downloads once storage permission is granted and asks for it otherwise.
 * Any other value treats the target as an audio player and rewinds it.
 */
package app.ui.files

import android.view.View
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.example.fileexplorer.AudioPlayerActivity

class ClickHandler(private val target: Any, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val fragment = target as FileManagerFragment
                val browserActivity = fragment.activity as? NewBrowserActivity
                if (browserActivity != null && browserActivity.isStoragePermissionGranted()) {
                    fragment.loadDownloads()
                } else {
                    (fragment.activity as NewBrowserActivity).requestStoragePermission()
                }
            }
            else -> {
                val activity = target as AudioPlayerActivity
                val currentPosition = activity.currentPosition
                val seekBackTime = activity.seekBackwardMs

                val newPosition = currentPosition - seekBackTime
                // Example: at 5000 with a 3000 step, playback seeks to 2000. At 2000 the result
                // would be -1000, so playback seeks to 0 and currentPosition keeps 2000. A result
                // of exactly 0 also takes the else branch.
                if (newPosition > 0) {
                    activity.currentPosition = newPosition
                    activity.mediaPlayer!!.seekTo(activity.currentPosition)
                } else {
                    activity.mediaPlayer!!.seekTo(0)
                }
                // The rewind button always ends up enabled after this click.
                if (!activity.rewindButton!!.isEnabled) {
                    activity.rewindButton!!.isEnabled = true
                }
            }
        }
    }
}
