/*
 * Shows the video statuses held in StatusRepository.videoStatuses as a horizontal list that snaps
 * one item at a time, so it pages like a video viewer. The starting item comes from the "pos"
 * intent extra, and the list is rebound each time the activity returns to the foreground.
 */
package com.example.fileexplorer.activity

import app.explorer.adapters.VideoPagerAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.example.fileexplorer.R
import app.statussaver.StatusRepository

class VideoPagerActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acitvity_video_pager)

        findViewById<RecyclerView>(R.id.viewPagerVideo).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.viewPagerVideo).adapter =
            VideoPagerAdapter(StatusRepository.videoStatuses)
        // A missing "pos" extra opens the first item; the jump is immediate, not animated.
        findViewById<RecyclerView>(R.id.viewPagerVideo).scrollToPosition(
            intent.getIntExtra(
                "pos",
                0,
            ),
        )
        // Snapping makes each swipe settle on a single item instead of stopping between two
        // videos.
        PagerSnapHelper().attachToRecyclerView(findViewById(R.id.viewPagerVideo))

        findViewById<AppCompatImageView>(R.id.ibBack).setOnClickListener(app.download.ui.ClickHandler(this, 3))
    }

    override fun onResume() {
        super.onResume()
        // Rebinding every item on resume lets changes made to the adapter's data while this screen
        // was hidden appear.
        findViewById<RecyclerView>(R.id.viewPagerVideo).adapter?.notifyDataSetChanged()
    }
}
