/*
 * Builds OkHttp request headers, reads length, type and range support from a response, and picks a
 * file name for a download under a DocumentFile root. resolveFileName tries each
 * Content-Disposition header first and falls back to resolveDownloadPath, which derives a name
 * from the URL (or a data: URL's media type) and fixes the extension from the MIME type; both hand
 * the name to FileNames.resolveIn with the root. The header adders return the builder they were
 * given, so calls chain, and each retries with a URL-encoded value when OkHttp rejects the raw
 * one. Other helpers format progress text, write a data: URL's Base64 payload to a document, turn
 * a content or file Uri into a DocumentFile and start a job in a coroutine. The object keeps no
 * state, so its methods need no call order.
 */
package app.download.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.text.format.Formatter
import android.util.Base64
import android.webkit.WebSettings
import androidx.documentfile.provider.DocumentFile
import com.calvetec.browser.data.model.download.DownloadFileInfo
import app.download.DownloadJob
import files.FileNames
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * The downloader's helpers: file names from Content-Disposition, URL and MIME type; request headers;
 * response length and ranges; progress text; data: URL payloads; the folder a root Uri names.
 */
object DownloadHelpers {

    @JvmStatic
    fun resolveFileName(
        response: Response,
        root: DocumentFile,
        urlText: String,
        mimeType: String?,
        extension: String?
    ): String {
        // Headers are tried in the order the response lists them; the first one that yields a name
        // wins, and later ones are ignored.
        val hContentDisposition = response.headers.values("Content-Disposition")
        for (contentDisposition in hContentDisposition) {
            val fileName = parseContentDispositionFileName(contentDisposition)
            if (fileName != null) {
                return FileNames.resolveIn(root, fileName)
            }
        }
        // No header gave a name, so a null Content-Disposition is passed on purpose and the name
        // comes only from the URL and MIME type.
        return resolveDownloadPath(root, urlText, null, mimeType, extension)
    }

    @JvmStatic
    fun parseContentDispositionFileName(contentDisposition: String): String? {
        var fileName: String?

        // RFC 5987
        var pattern = Regex("""filename\*=UTF-8''(\S+)""")
        // The RFC 5987 form is checked first so that an encoded UTF-8 name beats a plain filename=
        // in the same header.
        var match = pattern.find(contentDisposition)
        if (match != null) {
            fileName = try {
                // URLDecoder also turns '+' into a space; a malformed escape such as "%zz" throws,
                // and the raw matched text is kept instead.
                URLDecoder.decode(match.groupValues[1], "UTF-8")
            } catch (e: IllegalArgumentException) {
                match.groupValues[1]
            }
            fileName = FileNames.sanitizeName(fileName)
            return fileName
        }

        // Quoted file name
        pattern = Regex("""filename="(.*)"""")
        // The quoted form must be tried before the unquoted one, because \S+ would capture the
        // quote marks as part of the name.
        match = pattern.find(contentDisposition)
        if (match != null) {
            fileName = try {
                URLDecoder.decode(match.groupValues[1], "UTF-8")
            } catch (e: IllegalArgumentException) {
                match.groupValues[1]
            }
            fileName = FileNames.sanitizeName(fileName)
            return fileName
        }

        // Unquoted file name
        pattern = Regex("""filename=(\S+)""")
        match = pattern.find(contentDisposition)
        if (match != null) {
            fileName = try {
                URLDecoder.decode(match.groupValues[1], "UTF-8")
            } catch (e: IllegalArgumentException) {
                match.groupValues[1]
            }
            fileName = FileNames.sanitizeName(fileName)
            return fileName
        }
        // Null means no filename parameter was found, which sends callers to the URL-based
        // fallback.
        return null
    }

    @JvmStatic
    fun addCookie(builder: Request.Builder, cookie: String?): Request.Builder {
        if (!cookie.isNullOrEmpty()) {
            try {
                // OkHttp's addHeader throws IllegalArgumentException for characters it does not
                // allow in a header value, such as non-ASCII text; the value is then URL-encoded
                // and added again.
                builder.addHeader("Cookie", cookie)
            } catch (e: IllegalArgumentException) {
                builder.addHeader("Cookie", urlEncodeUtf8(cookie))
            }
        }
        return builder
    }

    @JvmStatic
    fun mimeType(response: Response): String {
        // Parameters are dropped, so "text/html; charset=utf-8" gives "text/html"; a missing or
        // empty header gives application/octet-stream.
        return response.header("Content-Type")
            ?.takeIf(String::isNotEmpty)
            ?.substringBefore(';')
            ?: "application/octet-stream"
    }

    @JvmStatic
    fun progressText(info: DownloadFileInfo, context: Context): String {
        // A size of zero or less means the total is unknown, so only the bytes so far and the
        // speed are shown. With a known size the percentage uses integer division: 512 of 2048
        // bytes shows 25%.
        return if (info.size > 0L) {
            "${info.currentSize * 100 / info.size}% (" +
                    Formatter.formatFileSize(context, info.currentSize) + " / " +
                    Formatter.formatFileSize(context, info.size) + "  " +
                    Formatter.formatFileSize(context, info.transferSpeed) + "/s)"
        } else {
            Formatter.formatFileSize(context, info.currentSize) + "  " +
                    Formatter.formatFileSize(context, info.transferSpeed) + "/s"
        }
    }

    @JvmStatic
    fun addReferer(builder: Request.Builder, referer: String?): Request.Builder {
        if (!referer.isNullOrEmpty()) {
            try {
                builder.addHeader("Referer", referer)
            } catch (e: IllegalArgumentException) {
                builder.addHeader("Referer", urlEncodeUtf8(referer))
            }
        }
        return builder
    }

    @JvmStatic
    fun contentLength(response: Response): Long {
        val contentLength = response.header("Content-Length")
        try {
            // Long.parseLong(null) also throws NumberFormatException, so a missing header gives -1
            // as well as a malformed one.
            return java.lang.Long.parseLong(contentLength)
        } catch (e: NumberFormatException) {
            // ignored
        }
        return -1
    }

    @JvmStatic
    fun acceptsByteRanges(response: Response): Boolean {
        // The match is exact and case-sensitive; "none", any other value or a missing header means
        // ranged requests are not offered.
        return "bytes" == response.header("Accept-Ranges")
    }

    @JvmStatic
    fun resolveDownloadPath(
        root: DocumentFile,
        urlText: String,
        contentDisposition: String?,
        givenMimeType: String?,
        extension: String?
    ): String {
        var mimeType = givenMimeType
        var fallbackExtension = extension
        if (urlText.startsWith("data:")) {
            // For "data:image/png;base64,AAAA" the part before the first comma is
            // "data:image/png;base64", and its first ';' field minus the prefix gives "image/png";
            // without a comma the given MIME type is kept.
            val parts = urlText.split(',').dropLastWhile { it.isEmpty() }
            if (parts.size > 1) {
                val mimeTypeParts = parts[0].split(';').dropLastWhile { it.isEmpty() }
                mimeType = mimeTypeParts[0].substring("data:".length)
            }
        }
        // application/octet-stream says nothing about the content, so it is treated as unknown and
        // cannot pick an extension.
        if (mimeType == "application/octet-stream") mimeType = null
        var path: String? = if (contentDisposition != null) {
            parseContentDispositionFileName(contentDisposition)
        } else {
            null
        }
        // The whole block below runs only when Content-Disposition gave no name; a header name is
        // used as parsed and is not given a new extension.
        if (path == null) {
            if (urlText.startsWith("data:")) {
                // A data: URL has no path to name the file by, so the current time in milliseconds
                // becomes the base name.
                path = System.currentTimeMillis().toString()
            } else {
                path = Uri.decode(urlText)
                // Strip query string for path
                if (path != null) {
                    val q = path.indexOf('?')
                    if (q > 0) {
                        path = path.substring(0, q)
                    }
                }

                if (path != null && !path.endsWith("/")) {
                    // A URL with no '/' gives i == 0 and no name, as does one ending in '/'; both
                    // fall back to "downloadfile".
                    var i = path.lastIndexOf('/') + 1
                    if (i > 0) {
                        path = path.substring(i)
                        path = FileNames.sanitizeName(path)
                    } else {
                        path = null
                    }
                } else {
                    path = null
                }
            }
            if (path == null) {
                path = "downloadfile"
            }
            var base: String
            var ext: String? = null
            // Split off the file name extension and replace it
            // with the one of the mime type, if known.
            var i = path.indexOf('.')
            if (i < 0) {
                if (mimeType != null) {
                    ext = FileNames.extensionForMime(mimeType)
                    if (ext != null)
                        ext = ".$ext"
                }
                if (ext == null) {
                    // With no mapped extension, text/html gets ".html", any other text/ type
                    // ".txt", and everything else ".bin".
                    ext = if (mimeType != null) {
                        if (mimeType.lowercase().startsWith("text/")) {
                            if (mimeType.equals("text/html", ignoreCase = true)) {
                                ".html"
                            } else {
                                ".txt"
                            }
                        } else {
                            ".bin"
                        }
                    } else {
                        ".bin"
                    }
                }
                base = path
            } else {
                // Strip extension
                if (mimeType != null) {
                    // Only the part after the last dot is compared with the MIME type; when they
                    // agree, ext stays null and the name's own extension is kept.
                    val pathExt = path.substring(path.lastIndexOf('.') + 1)
                    // Keep given extension if matching
                    if (!FileNames.mimeTypeForExtension(pathExt).equals(mimeType, ignoreCase = true)) {
                        ext = FileNames.extensionForMime(mimeType)
                        if (ext != null)
                            ext = ".$ext"
                    }
                }
                if (ext == null) {
                    ext = path.substring(i)
                }
                base = path.substring(0, i)
            }
            if (ext == ".htm") ext = ".html"
            val limit = 127
            // Base plus extension is capped at 127 characters by cutting the base: a 130-character
            // base with ".pdf" is cut to 123 characters.
            if (base.length + ext.length > limit) {
                base = if (limit - ext.length > 0)
                    base.substring(0, limit - ext.length)
                else
                    ""
            }
            path = base + ext
        }
        // This catches an empty name, for example one a Content-Disposition header produced.
        if (path.isEmpty()) {
            path = "index.html"
        }

        // This uses the MIME type the caller passed, not one taken from a data: URL, and only when
        // the caller gave no extension of its own.
        if (path.endsWith(".bin") && givenMimeType != null && extension == null) {
            when (givenMimeType) {
                "multipart/related" -> fallbackExtension = ".mhtml"
                "application/x-javascript" -> fallbackExtension = ".js"
                "application/x-mimearchive" -> fallbackExtension = ".mhtml"
                "message/rfc822" -> fallbackExtension = ".mhtml"
                "application/javascript" -> fallbackExtension = ".js"
                "text/javascript" -> fallbackExtension = ".js"
                else -> Unit
            }
        }
        if (path.endsWith(".bin") && fallbackExtension != null) {
            var url = Uri.decode(urlText)
            // Strip query string for path
            if (url != null) {
                val q = url.indexOf('?')
                if (q > 0) {
                    url = url.substring(0, q)
                }
            }
            // The name is rebuilt from the URL's last segment; the fallback extension is added
            // only if that segment has no dot, otherwise the segment is used as it is.
            if (url != null && !url.endsWith("/")) {
                var i = url.lastIndexOf('/') + 1
                if (i > 0) {
                    path = FileNames.sanitizeName(url.substring(i))
                    val dot = path.indexOf('.')
                    if (dot < 0) {
                        path = path + fallbackExtension
                    }
                }
            }
        }
        path = FileNames.resolveIn(root, path)
        return path
    }

    @JvmStatic
    fun setUserAgentOrDefault(
        builder: Request.Builder,
        context: Context,
        userAgent: String?
    ): Request.Builder {
        // A null or empty agent is replaced with the WebView default from
        // WebSettings.getDefaultUserAgent, so a User-Agent header is always sent.
        if (userAgent.isNullOrEmpty()) {
            setUserAgent(builder, WebSettings.getDefaultUserAgent(context))
        } else {
            setUserAgent(builder, userAgent)
        }
        return builder
    }

    @JvmStatic
    fun setUserAgent(builder: Request.Builder, userAgent: String?): Request.Builder {
        if (!userAgent.isNullOrEmpty()) {
            try {
                builder.addHeader("User-Agent", userAgent)
            } catch (e: IllegalArgumentException) {
                builder.addHeader("User-Agent", urlEncodeUtf8(userAgent))
            }
        }
        return builder
    }

    /**
     * Writes the Base64 payload of a data URL split at ',' into [target].
     */
    @JvmStatic
    fun readBase64ToFile(
        resolver: ContentResolver,
        dataRef: Ref.ObjectRef<Array<String>>,
        target: DocumentFile
    ): Boolean {
        val skipLine = dataRef.element
        // Without a second element the data URL had no comma and so no payload.
        if (skipLine.size < 2) return false

        try {
            val value = skipLine[1]

            // The whole payload is decoded into memory at once; invalid Base64 throws
            // IllegalArgumentException and leads to false.
            val byteArray = Base64.decode(value, Base64.DEFAULT)
            resolver.openOutputStream(target.uri)?.use { fos ->
                fos.write(byteArray)
                fos.flush()
                // Returning from inside use still closes the stream first; a null stream from the
                // resolver skips this block and ends in false.
                return true
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * URL-encodes [x] as UTF-8.
     */
    @JvmStatic
    fun urlEncodeUtf8(x: String): String =
            URLEncoder.encode(x, "UTF-8")


    // Files

    @JvmStatic
    fun resolveFileSource(url: Uri, context: Context): DocumentFile {
        // This fixed URI maps to the public download folder.
        if (url.toString() == "yuzu://download") return DocumentFile.fromFile(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        )

        when (url.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                val treeDocId: String
                val uri: Uri

                // For a tree Uri the document id comes from the Uri when it names a document,
                // otherwise from the tree root, and a document Uri is built inside that tree.
                if (DocumentsContract.isTreeUri(url)) {
                    treeDocId = DocumentsContract.getTreeDocumentId(url)
                    val docDocId = if (DocumentsContract.isDocumentUri(context, url)) {
                        DocumentsContract.getDocumentId(url)
                    } else {
                        treeDocId
                    }
                    uri = DocumentsContract.buildDocumentUriUsingTree(url, docDocId)
                    // The !! throws NullPointerException if DocumentFile cannot wrap the Uri.
                    return DocumentFile.fromTreeUri(context, uri)!!
                } else {
                    return DocumentFile.fromSingleUri(context, url)!!
                }
            }
            ContentResolver.SCHEME_FILE -> {
                // A file Uri without a path throws NullPointerException here.
                return DocumentFile.fromFile(File(url.path!!))
            }
            else -> throw IllegalStateException(
                "unknown scheme :${url.scheme}, Uri:$url"
            )
        }
    }

    /** Runs a long data: URL's job off the main thread. */
    @JvmStatic
    fun execute(job: DownloadJob) {
        // With no dispatcher given, GlobalScope.launch runs the job on Dispatchers.Default; the
        // returned Job is dropped, so nothing here can cancel or wait for it.
        GlobalScope.launch { job() }
    }
}
