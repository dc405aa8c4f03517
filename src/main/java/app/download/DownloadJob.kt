/*
 * Prepares a download and hands it to DownloadService. The request URL is written into a fixed
 * cache file while, if the request has no file name, one is resolved on the IO dispatcher. The
 * service intent then carries a rewritten request whose URL is only the original type prefix plus
 * the ;yuzu_tmp_download marker, so the URL body travels through the cache file.
 */
package app.download

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.download.model.DownloadFileInfo
import app.download.model.DownloadRequest
import app.download.util.DownloadHelpers
import com.calvetec.browser.download.service.DownloadService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class DownloadJob(private val context: Context, private val request: DownloadRequest, private val uri: Uri, private val metadata: DownloadFileInfo?) {

    suspend operator fun invoke() {
        // Each invocation overwrites this same cache file.
        val tmpFile = File(context.cacheDir, "tmp_download")
        try {
            coroutineScope {
                // Without a dispatcher argument, this write runs in the caller's coroutine
                // context.
                val writeJob = async {
                    FileOutputStream(tmpFile).use { output ->
                        output.write(request.url.toByteArray(Charsets.UTF_8))
                    }
                }
                // Name resolution runs only for unnamed requests; otherwise the given name is
                // used.
                val deferred = if (request.fileName == null) {
                    async(Dispatchers.IO) {
                        DownloadHelpers.resolveDownloadPath(DownloadHelpers.resolveFileSource(uri, context), request.url, null, null, null)
                    }
                } else null

                // Waiting here ensures the cache file is complete before the service is started.
                writeJob.await()
                val intent = Intent(context, DownloadService::class.java).apply {
                    action = "com.example.yuzubrowser.action.download.start"
                    putExtra("com.example.yuzubrowser.extra.download.root", uri)
                    // Example: for "data:image/png;base64,AAA" the ';' is at index 14, giving
                    // "data:image/png;yuzu_tmp_download"; "data:text/plain,hi" has no ';' and cuts
                    // at the comma.
                    val index = request.url.indexOf(';').takeIf { it >= 0 } ?: request.url.indexOf(',')
                    val type = request.url.substring(0, index) + ";yuzu_tmp_download"
                    putExtra("com.example.yuzubrowser.extra.download.request", DownloadRequest(url = type, fileName = deferred?.await() ?: request.fileName, fileSize = request.fileSize))
                    putExtra("com.example.yuzubrowser.extra.download.metadata", metadata)
                }
                // Only IOException is caught below; other exceptions propagate to the caller.
                context.startService(intent)
            }
        } catch (e: IOException) {
            // Failures while preparing the download are logged
            Log.e("DownloadJob", "Failed to prepare download", e)
        }
    }

}
