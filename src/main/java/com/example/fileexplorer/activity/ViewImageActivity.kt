/*
 * Shows one image full screen: Glide loads the path from the "imagePath" extra into the image
 * view. The back and favourite buttons get listeners from the browser listeners package, created
 * with kind codes 4 and 5.
 */
package com.example.fileexplorer.activity

import app.browser.listeners.ToolbarClickListener
import android.os.Bundle
import app.browser.listeners.ClickHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

class ViewImageActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.example.fileexplorer.R.layout.image_view)
        val imagePath = intent.getStringExtra("imagePath")
        // Glide.with(this) ties the request to this activity's lifecycle, so loading stops when
        // the activity is destroyed.
        Glide.with(this)
            .load(imagePath) // Load the image into the full-screen image view
            .into(findViewById<AppCompatImageView>(com.example.fileexplorer.R.id.fullscreen_image))
        findViewById<AppCompatImageView>(com.example.fileexplorer.R.id.ibBack).setOnClickListener(ClickHandler(this, 4))
        findViewById<AppCompatImageView>(com.example.fileexplorer.R.id.fav_button).setOnClickListener(ToolbarClickListener(this, 5))
    }
}
