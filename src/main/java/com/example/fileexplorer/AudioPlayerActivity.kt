/*
 * Plays one audio file named by the intent's "audioPath" extra, with play, pause and five-second
 * skip buttons. onCreate creates and prepares the player synchronously. Its prepared callback
 * stores the duration, sizes the seek bar and starts progressUpdater, which samples the position
 * every 100 ms on the main looper. The skip buttons seek from that last sampled currentPosition,
 * so they can lag real playback by about one sampling interval. onStop pauses playback, and
 * onDestroy ends the sampling loop before stopping and releasing the player.
 */
package com.example.fileexplorer

import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar

import java.io.IOException

class AudioPlayerActivity : AppCompatActivity() {

    @JvmField var mediaPlayer: MediaPlayer? = null
    /**
     * Total length in ms, set in this class only from the prepared callback; forward skips are
     * clamped to it.
     */
    @JvmField var duration = 0
    /**
     * Playback position in ms as last sampled by progressUpdater; play and both skip buttons seek
     * from this value, not from the player.
     */
    @JvmField var currentPosition = 0

    private var forwardButton: AppCompatImageView? = null
    var rewindButton: AppCompatImageView? = null
    @JvmField var pauseButton: AppCompatImageView? = null
    @JvmField var playButton: AppCompatImageView? = null

    private var titleView: TextView? = null
    @JvmField var currentTimeView: TextView? = null
    @JvmField var durationView: TextView? = null
    @JvmField var seekBar: SeekBar? = null
    /**
     * Added to every seek target; it starts at 0.
     */
    @JvmField var seekOffset = 0
    val seekBackwardMs = 5000 // 5 seconds
    @JvmField val seekForwardMs = 5000 // 5 seconds
    /**
     * Bound to the main looper so progressUpdater can update views directly.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    private var toolbar: Toolbar? = null

    companion object {
        /**
         * Formats ms as mm:ss, or as hh:mm:ss once the value reaches an hour, with each part
         * padded to two digits. Example: 3725000 ms is 3725 s, so hours = 3725 % 86400 / 3600 = 1,
         * minutes = 125 / 60 = 2 and seconds = 125 % 60 = 5, giving "01:02:05"; 65000 ms gives
         * "01:05". Because of the % 86400, whole days drop out, so 90000 s shows as "01:00:00".
         */
        fun format(timeMs: Long): String {
            val totalSeconds = timeMs / 1000
            val minutes = totalSeconds % 3600 / 60
            val hours = totalSeconds % 86400 / 3600
            var timeStr = ""
            val secondsString: String
            val minutesString: String
            val hoursString: String
            val seconds = totalSeconds % 3600 % 60
            if (seconds < 10) {
                secondsString = "0$seconds"
            } else {
                secondsString = seconds.toString() + ""
            }

            if (minutes < 10) {
                minutesString = "0$minutes"
            } else {
                minutesString = minutes.toString() + ""
            }

            if (hours < 10) {
                hoursString = "0$hours"
            } else {
                hoursString = hours.toString() + ""
            }

            if (hours == 0L) {
                timeStr = "$minutesString:$secondsString"
            } else {
                timeStr = "$hoursString:$minutesString:$secondsString"
            }

            return timeStr
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_player)

        rewindButton = findViewById<View>(R.id.rewindButton) as AppCompatImageView
        forwardButton = findViewById<View>(R.id.forwardButton) as AppCompatImageView
        playButton = findViewById<View>(R.id.playButton) as AppCompatImageView
        pauseButton = findViewById<View>(R.id.pauseButton) as AppCompatImageView

        titleView = findViewById<View>(R.id.audioTitle) as TextView
        currentTimeView = findViewById<View>(R.id.audioCurrentPosition) as TextView
        durationView = findViewById<View>(R.id.audioDuration) as TextView

        toolbar = findViewById(R.id.toolbar)

        setSupportActionBar(toolbar)

        // The title text sits in a TextView inside the toolbar layout, and the action bar's own
        // title is hidden below.
        val title = toolbar?.findViewById<TextView>(R.id.title)
        var tittxt = getString(R.string.app_name)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.blue_dark)))
            actionBar.setHomeAsUpIndicator(R.drawable.notification_bar_bg_color)
            actionBar.setDisplayShowTitleEnabled(false)
            // The !! throws if the toolbar layout has no R.id.title view.
            title!!.setText(tittxt)
            title.setTextColor(resources.getColor(R.color.app_color_5))
        }

        supportActionBar
        titleView!!.text = intent.getStringExtra("audioName")

        // prepare() blocks the UI thread until the source is ready. An IOException from
        // setDataSource or prepare jumps to the catch, so the prepared listener is never
        // registered.
        mediaPlayer = MediaPlayer()
        mediaPlayer?.apply {
            try {
                setDataSource(intent.getStringExtra("audioPath"))
                prepare() // might take long! (for buffering, etc)
                setOnPreparedListener {
                    this@AudioPlayerActivity.duration = it.duration
                    durationView?.text = format(this@AudioPlayerActivity.duration.toLong())
                    seekBar?.apply {
                        max = it.duration
                    }
                    handler.postDelayed(progressUpdater, 100)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        seekBar = findViewById<View>(R.id.audio_seek_bar) as SeekBar
        // Disable seek on touch
        seekBar!!.setClickable(false)
        seekBar!!.setFocusable(false)
        seekBar!!.setFocusableInTouchMode(false)
        // Returning true consumes every touch, so the bar only shows progress and cannot be
        // dragged.
        seekBar!!.setOnTouchListener { _: View?, _: MotionEvent? -> true }

        // Nothing is playing yet, so only play is usable at the start.
        pauseButton!!.setEnabled(false)

        // Resumes from the last sampled position, then swaps which of play and pause is visible
        // and enabled.
        playButton!!.setOnClickListener({ it: View? ->
            mediaPlayer?.seekTo(currentPosition + seekOffset)
            mediaPlayer!!.start()
            playButton?.setEnabled(false)
            pauseButton?.setEnabled(true)
            pauseButton?.setVisibility(View.VISIBLE)
            playButton?.setVisibility(View.GONE)
        })

        pauseButton!!.setOnClickListener({ it: View? ->
            mediaPlayer?.pause()
            pauseButton?.setEnabled(false)
            playButton?.setEnabled(true)
            pauseButton?.setVisibility(View.GONE)
            playButton?.setVisibility(View.VISIBLE)
        })

        // Example: at 58000 ms with a duration of 60000, the sum 63000 is clamped to 60000;
        // seekOffset is added after clamping.
        forwardButton!!.setOnClickListener({ it: View? ->
            val newPosition = (currentPosition + seekForwardMs).coerceAtMost(duration)
            this.mediaPlayer!!.seekTo(newPosition + seekOffset)

        })

        // Example: at 3000 ms, 3000 - 5000 = -2000 is clamped to 0, so rewinding near the start
        // goes to the beginning.
        rewindButton!!.setOnClickListener({ it: View? ->
            val newPosition = (currentPosition - seekBackwardMs).coerceAtLeast(0)
            this.mediaPlayer!!.seekTo(newPosition + seekOffset)

        })
    }

    /**
     * Created with the activity, before onCreate runs, so it already exists when the prepared
     * callback posts it. Each run reschedules itself 100 ms later until onDestroy removes it.
     */
    @JvmField val progressUpdater: Runnable = object : Runnable {
        override fun run() {
            currentPosition = mediaPlayer!!.currentPosition
            currentTimeView!!.text = format(currentPosition.toLong())
            seekBar!!.progress = currentPosition
            handler.postDelayed(this, 100)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            // Callbacks are removed first so a pending run cannot read the player after it is
            // stopped or released.
            handler.removeCallbacks(progressUpdater)
            // stop() throws IllegalStateException in states such as idle or error; the catch lets
            // onDestroy go on to the release.
            mediaPlayer!!.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Released in any state, so the native player is freed even when stop() threw.
        mediaPlayer?.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar's up arrow acts like the back button, and the item is still passed to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()

        // Leaving the screen pauses playback and shows the play button again, so the user resumes
        // by hand from the kept currentPosition.
        mediaPlayer?.apply {
            pause()
            playButton!!.setEnabled(true)
            pauseButton!!.setVisibility(View.GONE)
            playButton!!.setVisibility(View.VISIBLE)
        }
    }
}
