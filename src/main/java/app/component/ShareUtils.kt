/*
 * Context helpers that build and send intents, copy text to the clipboard and map between two
 * integer codings. createDownloadListIntent turns name/value pairs into extras by runtime type.
 * shareTextToPackage sends text to one app and shows a toast when that fails. shareUrl adds
 * calling package and activity extras under both androidx and support keys and always shows a
 * chooser.
 */
@file:JvmName("ShareUtils")

package app.component

import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import com.calvetec.browser.download.ui.DownloadListActivity
import com.calvetec.browser.foss.activity.NewBrowserActivity
import intents.IntentMigration
import java.io.Serializable

fun Context.createDownloadListIntent(vararg args: Pair<String, Any?>): Intent {
    val intent = Intent(this, DownloadListActivity::class.java)
    if (args.isNotEmpty()) {
        // Branches are tried top to bottom, so a value takes the first type it matches; boxed
        // numbers are tested before Serializable, which they also implement, and values matching
        // no branch are skipped without error.
        for ((key, value) in args) {
            when (value) {
                // The cast picks one putExtra overload, so the key is present with a null value.
                null -> intent.putExtra(key, null as Serializable?)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Array<*> -> when {
                    value.isArrayOf<CharSequence>() -> intent.putExtra(key, value as Serializable)
                    value.isArrayOf<String>() -> intent.putExtra(key, value as Serializable)
                    value.isArrayOf<Parcelable>() -> intent.putExtra(key, value as Serializable)
                }
                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                is FloatArray -> intent.putExtra(key, value)
                is DoubleArray -> intent.putExtra(key, value)
                is CharArray -> intent.putExtra(key, value)
                is ShortArray -> intent.putExtra(key, value)
                is BooleanArray -> intent.putExtra(key, value)
            }
        }
    }
    return intent
}

/**
 * A null packageName leaves the target app open; any exception during start, such as no matching
 * activity, ends in the toast.
 */
fun Context.shareTextToPackage(packageName: String?, urlToShare: String) {
    try {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                urlToShare
            )
            type = "text/plain"
            `package` = packageName
        }

        startActivity(intent)

    } catch (exc: Exception) {
        Toast.makeText(this, "App is not installed ", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Code 1 throws and every other code maps to itself minus 2, e.g. 2 gives 0 and 7 gives 5.
 */
fun enumToNumber(value: Int): Int {
    if (value != 1) {
        return (value - 2)
    } else {
        throw IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}

/**
 * Maps 0 to 5 onto 2 to 7, undoing enumToNumber for those codes; any other input yields 0.
 */
fun numberToOrdinal(ordinal: Int) = when (ordinal) {
    0 -> 2
    1 -> 3
    2 -> 4
    3 -> 5
    4 -> 6
    5 -> 7
    else -> 0
}

fun Context.copyToClipboard(text: String) {
    val clip = ClipData(
        "text_data",
        arrayOf(MIMETYPE_TEXT_PLAIN),
        ClipData.Item(text)
    )
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clip)
}

fun Context.shareUrl(url: String) {
    val intent = Intent().setAction(Intent.ACTION_SEND)
    intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", packageName)
    intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", packageName)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

    // Walk the wrapper chain to find the calling activity, if any
    var activity: Activity? = null
    var current: Context? = this
    // Unwraps base contexts until the first Activity; a chain that ends in a plain context leaves
    // the activity extras unset.
    while (current is ContextWrapper) {
        if (current is Activity) {
            activity = current
            break
        }
        current = current.baseContext
    }
    if (activity != null) {
        val componentName = activity.componentName
        intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
    }

    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, url as CharSequence)
    intent.action = Intent.ACTION_SEND
    // Dropping any stream extra keeps the share text-only.
    intent.removeExtra(Intent.EXTRA_STREAM)
    IntentMigration.migrate(intent)
    startActivity(Intent.createChooser(intent, "Share URL"))
}

/** Opens the link in the browser's current tab, shown in place of the page (a bookmark row's tap). */
fun NewBrowserActivity.openLink(url: String) {
    switchToBrowser()
    openLink(url, url)
}
