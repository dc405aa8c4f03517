package app.download.model

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import app.download.util.DownloadHelpers
import java.io.Serializable
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * What the server says of a download before it starts: the file name, MIME type, length (-1 when
 * unknown) and whether it takes byte ranges.
 */
data class DownloadFileInfo(val fileName: String, val mimeType: String, val size: Long, val resumable: Boolean) : Serializable {

    companion object {
        /** Asks the server with a HEAD request; the name comes from its headers, the URL and MIME type. */
        @JvmStatic
        fun create(context: Context, client: OkHttpClient, root: DocumentFile, url: String, userAgent: String?, referer: String?): DownloadFileInfo {
            val builder = Request.Builder().url(url).head()
            DownloadHelpers.setUserAgentOrDefault(builder, context, userAgent)
            DownloadHelpers.addReferer(builder, referer)
            client.newCall(builder.build()).execute().use { response ->
                val mimeType = DownloadHelpers.mimeType(response)
                val name = DownloadHelpers.resolveFileName(response, root, url, mimeType, null)
                return DownloadFileInfo(name, mimeType, DownloadHelpers.contentLength(response), DownloadHelpers.acceptsByteRanges(response))
            }
        }
    }
}
