package webutils

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.component.copyToClipboard

/** The print job's name for a page: its host, or "Page" when it has none. */
fun printTitle(url: String?): String = url?.let { Uri.parse(it).host } ?: "Page"

/** Offers the page's title with its link to the apps that take shared text. */
fun shareContent(context: Context, title: String?, url: String?) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, title)
        .putExtra(Intent.EXTRA_TEXT, url)
    context.startActivity(Intent.createChooser(intent, title))
}

/** Puts the page's link on the clipboard. */
fun copyUrl(context: Context, url: String) = context.copyToClipboard(url)
