/*
 * Plays one video file whose path arrives in the "videoPath" extra, using a VideoView with a media
 * controller. Playback is set up in onResume and stopped in onPause and onDestroy, so each return
 * to the foreground loads the path again and starts over. The nested controller class intercepts
 * the back key, so pressing back while the controller holds key focus still closes the screen.
 */
package com.example.fileexplorer.activity

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import app.callbacks.VideoBackKeyListener
import app.callbacks.VideoCompletionListener
import com.example.fileexplorer.R

class VideoViewActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_view)
        findViewById<AppCompatImageView>(R.id.ibBack).setOnClickListener(app.browser.listeners.MultiActionClickListener(this, 4))
    }
    override fun onDestroy() {
        super.onDestroy()
        findViewById<VideoView>(R.id.videoView).stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        findViewById<VideoView>(R.id.videoView).stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        // The path is read on every resume rather than once in onCreate, because onPause has
        // already stopped playback.
        val videoPath = intent.getStringExtra("videoPath")
        findViewById<VideoView>(R.id.videoView).setVideoPath(videoPath)
        // start() follows setVideoPath, so each resume plays from the beginning, not from where it
        // was paused.
        findViewById<VideoView>(R.id.videoView).start()
        findViewById<VideoView>(R.id.videoView).setOnCompletionListener(
            VideoCompletionListener(
                this,
            )
        )
        // A new controller is built on every resume and replaces the one set before.
        val mediaController = KeyAwareMediaController(this, this)
        findViewById<VideoView>(R.id.videoView).setMediaController(mediaController)
    }
    override fun onBackPressed() {
        // This finishes the activity directly rather than calling super, and the controller's back
        // handling ends up here too.
        finish() // This will handle the back button press
    }
    @Suppress("DEPRECATION")
    class KeyAwareMediaController(context: Context?, @JvmField val activity: Activity?) : MediaController(context) {

        init {
            // addOnUnhandledKeyEventListener exists only from API 28, so older devices get no
            // listener and rely on dispatchKeyEvent alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                addOnUnhandledKeyEventListener(
                    VideoBackKeyListener(
                        this,
                    )
                )
            }
        }
        /**
         * A back key press arrives as a DOWN then an UP; consuming the DOWN and acting on the UP
         * runs the back action once per press. activity must be non-null when the UP arrives, or
         * !! throws. Keys other than back reach MediaController's normal handling.
         */
        override fun dispatchKeyEvent(event: KeyEvent): Boolean {
            var handled = false
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    handled = true // Mark as handled
                } else if (event.action == KeyEvent.ACTION_UP) {
                    activity!!.onBackPressed() // Handle back press action
                    handled = true // Mark as handled
                }
            }

            return if (!handled) {
                super.dispatchKeyEvent(event) // Call super if not handled
            } else {
                true // Return true if handled
            }
        }
    }
}
