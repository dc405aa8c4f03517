package com.example.fileexplorer.activity

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.example.fileexplorer.R
import im.delight.android.webview.AdvancedWebView
import android.graphics.Bitmap

/**
 * Hosts a WebView page and shows a progress bar while it loads.
 */
class TrendsDetailsActivity : AppCompatActivity(),
    AdvancedWebView.Listener {
    var webView: AdvancedWebView? = null
    var backButton: AppCompatImageView? = null
    var progressBar: ProgressBar? = null
    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trends)
        webView = findViewById(R.id.webView)
        backButton = findViewById(R.id.ibBack)
        val titleTextView = findViewById<AppCompatTextView>(R.id.tvToolbarTitle)
        progressBar = findViewById(R.id.progressBar)
        // Initialize WebView: host activity, listener and file picker request code
        webView?.let {
            it.setListener(this, this)
        }
        // Disallows mixed content, so HTTP resources on HTTPS pages are blocked.
        webView?.setMixedContentAllowed(false)
        // Get URL from intent
        val url = intent.getStringExtra("url")
        // Without a "url" extra nothing is loaded and the WebView stays blank.
        if (url != null) {
            webView?.loadUrl(url)
        }
        // Configure WebView settings
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.databaseEnabled = true
        // Closes the screen at once; WebView history is not walked back first.
        backButton?.setOnClickListener {
            finish()
        }
    }
    override fun onPageStarted(url: String?, favicon: Bitmap?){
        // The bar is shown here and hidden in onPageFinished and onPageError; progressBar must be bound in onCreate
        // before any of these run, or !! throws.
        progressBar!!.visibility = View.VISIBLE
    }
    override fun onPageFinished(url: String?){
        progressBar!!.visibility = View.GONE
    }
    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?){
        progressBar!!.visibility = View.GONE
    }
    override fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long, contentDisposition: String?, userAgent: String?){
        TODO("Not yet implemented")
    }
    override fun onExternalPageRequest(url: String?){
        TODO("Not yet implemented")
    }
}
