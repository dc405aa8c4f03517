/*
 * Shows a fixed layout and gives one image view a ClickHandler built from this activity and the
 * number 3.
 */
package com.example.fileexplorer.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import app.browser.listeners.ClickHandler

internal class PdfViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558438)
        findViewById<AppCompatImageView>(2131362375).setOnClickListener(
            ClickHandler(this, 3)
        )
    }
}
