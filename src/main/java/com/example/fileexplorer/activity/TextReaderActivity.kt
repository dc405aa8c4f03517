/*
 * Shows the whole text of the file named by the txtPath extra, under a fixed Text Reader title.
 * The file is read line by line into a StringBuilder and set on the text view in one call. A read
 * error is logged and leaves whatever text was read before it.
 */
package com.example.fileexplorer.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import java.io.BufferedReader
import java.io.File
import java.io.FileReader

internal class TextReaderActivity : AppCompatActivity() {
    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558446)
        toolbar = findViewById(2131362570)
        setSupportActionBar(toolbar)
        titleView = toolbar?.findViewById(2131362980)
        val textReaderPath: File = File(getIntent().getStringExtra("txtPath"))
        val text = StringBuilder()
        try {
            // use closes the reader even when reading throws. Each line loses its original
            // terminator and gets a \n, so a file such as a\r\nb, which ends without a terminator,
            // becomes a\nb\n.
            BufferedReader(FileReader(textReaderPath)).use { reader ->
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    text.append(line)
                    text.append("\n")
                }
            }
        } catch (e: Exception) {
            Log.e("main", " error is $e")
        }
        Log.e("main", " read text is $text")
        findViewById<AppCompatTextView>(2131362871)
            .setText(text.toString())
        // The title is fixed text, not the file's name.
        val theme: String = "Text Reader"
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setBackgroundDrawable(ColorDrawable(resources.getColor(2131100389)))
            actionBar.setHomeAsUpIndicator(2131231307)
            actionBar.setDisplayShowTitleEnabled(false)
            if (theme == "0") titleView!!.setText(getString(2131953201)) else titleView!!.text = theme
            titleView!!.setTextColor(resources.getColor(2131100441))
        }
        supportActionBar
    }

    /**
     * Up acts as back; the superclass still handles the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
