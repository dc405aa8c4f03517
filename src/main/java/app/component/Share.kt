@file:JvmName("ShareUtils")

package app.component

import android.content.ClipData
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast

// The app's share helpers, out of ShareUtils.kt, whose other parts are library-internal copies
// that do not compile. Java calls them as ShareUtils.copyToClipboard / shareTextToPackage.

fun Context.shareTextToPackage(packageName: String?, urlToShare: String) {
    try {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                urlToShare
            )
            type = "text/plain"
            // A null package lets any app that handles ACTION_SEND receive the text.
            `package` = packageName
        }

        startActivity(intent)

    } catch (exc: Exception) {
        Toast.makeText(this, "App is not installed ", Toast.LENGTH_SHORT).show()
    }
}

fun Context.copyToClipboard(text: String) {
    val clip = ClipData(
        "text_data",
        arrayOf(MIMETYPE_TEXT_PLAIN),
        ClipData.Item(text)
    )
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clip)
}
