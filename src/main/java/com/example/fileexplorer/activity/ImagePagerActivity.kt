/*
 * Shows the repository's image statuses as a horizontal, page-snapping list. The list opens at the
 * "pos" extra and defaults to the first item.
 */
package com.example.fileexplorer.activity

import app.browser.listeners.ScreenClickListener
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.example.fileexplorer.R

import app.statussaver.StatusRepository
import app.explorer.adapters.ImagePagerAdapter

class ImagePagerActivity : AppCompatActivity() {
    /**
     * Views keyed by id, filled lazily by findCachedView for this activity instance.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Returns the cached view, or looks it up and caches it. An id that is not found is not
     * cached, so it is searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    companion object{
        const val DEFAULT_POSITION = 0
    }
    protected override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_image_pager)
        (findCachedView(R.id.pager) as RecyclerView?)!!.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        (findCachedView(R.id.pager) as RecyclerView?)!!.setAdapter(
            ImagePagerAdapter(
                StatusRepository.imageStatuses
            )
        )
        (findCachedView(R.id.pager) as RecyclerView?)!!.scrollToPosition(intent.getIntExtra("pos", DEFAULT_POSITION))
        // Attached after the list is set up so each fling settles on a single image;
        // attachToRecyclerView throws if the list already has a fling listener.
        PagerSnapHelper().attachToRecyclerView((findCachedView(R.id.pager) as RecyclerView?)!!)
        (findCachedView(R.id.backIcon) as AppCompatImageView).setOnClickListener(ScreenClickListener(this, 5))
    }
}
