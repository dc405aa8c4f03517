package webutils

import android.net.Uri

/** The print job's name for a page: its host, or "Page" when it has none. */
fun printTitle(url: String?): String = url?.let { Uri.parse(it).host } ?: "Page"
