/*
 * Opens a file in another app by turning it into a content URI through a FileProvider and sending
 * a view intent with its MIME type, then shows a blocking alert when that fails. Both failures,
 * building the URI or finding no app to start, end in showErrorDialog.
 */
package app.files

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

object FileOpener {
    @JvmStatic
    @Throws(IOException::class)
    fun openFile(context: Context, file: File) {
        try {
            // The authority must match a provider declared in the manifest, and a file outside
            // that provider's configured paths makes this throw, which the outer catch handles.
            val uri = FileProvider.getUriForFile(context,  "fileexplorer.provider", file)
            val intent = Intent(Intent.ACTION_VIEW)
            val newFileName = file.absolutePath
            val extension = newFileName.substring(newFileName.lastIndexOf(".") + 1)
            Log.d("appdev", "openFile: " + FileSizeFormatter.getMimeType(file))

            // Fall back to any type when the MIME type is unknown
            val mimeType = FileSizeFormatter.getMimeType(file)
            intent.setDataAndType(uri, mimeType ?: "*/*")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The read grant lets the receiving app open the content URI without storage access of
            // its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            try {
                // With no app that can handle the MIME type, this throws
                // ActivityNotFoundException.
                context.startActivity(intent)
            } catch (e: Exception) {
                Log.d("appdev", "openFile: a " + e.localizedMessage)
                showErrorDialog(context)
            }
        } catch (e: Exception) {
            Log.d("appdev", "openFile: b " + e.localizedMessage)
            showErrorDialog(context)
        }
    }

    @JvmStatic
    fun showErrorDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage("You may not have a proper app for viewing this content.")
        builder.setPositiveButton("Ok", null)
        // The dialog can't be dismissed by back or an outside tap, only by Ok.
        builder.setCancelable(false)
        builder.show()
    }
}
