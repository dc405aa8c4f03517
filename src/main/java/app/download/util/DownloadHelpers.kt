package app.download.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.os.Parcelable
import android.provider.DocumentsContract
import android.text.format.Formatter
import android.util.Base64
import android.util.Size
import android.util.SizeF
import android.webkit.WebSettings
import androidx.lifecycle.v_2
import app.bundle.BundleKt
import app.bundle.SizeBundleKt
import classfinder.BinaryClass
import classfinder.ClassFinder
import classnames.ClassId
import com.calvetec.browser.data.model.download.DownloadFileInfo
import com.bumptech.glide.manager.i
import com.clevertap.android.sdk.o1_2
import component.ConfigHolder
import component.ObjectBuilder
import component.Releasable
import app.dao.HistoryDao2
import documents.ContentRoot
import documents.RootFile
import documents.TreeRoot
import app.tracker.Scope2
import files.FileNames
import holder.Holder
import http.HttpResponse
import http.TabListener
import jobs.Failure
import jobs.GlobalCoroutineScope
import jobs.Job
import jobs.JobImpl
import jobs.TaskScope
import jobstate.JobStates
import launcher.CoroutineLauncher
import listeners.ReleaseListener
import reflectnames.TypeNames
import scopes.ContextWrapper
import scopes.MainDispatcherSource
import scopes.Marker
import scopes.ScopeNode
import script.Args
import script.Environment as ScriptEnvironment
import script.Function
import script.Member
import script.Value
import typecheck.TypeCheckerState
import typesystem.DefaultTypeSystemContext
import typesystem.KotlinTypePreparator
import typesystem.KotlinTypeRefiner
import typesystem.TypeSystemContext
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Method
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object DownloadHelpers :
    HistoryDao2,
    i,
    ReleaseListener,
    ObjectBuilder<Any> {

    /**
     * Java compat
     */
    @JvmStatic
    fun getCompat(): DownloadHelpers = this

    override fun clear() {
    }

    /**
     * key must be Releasable; any other type throws ClassCastException.
     */
    override fun release(key: Any?) {
        (key as Releasable).close()
    }

    @Volatile
    @JvmField
    var cachedConfig = ConfigHolder(null)

    @JvmField
    var activeHandler: NativeAdFactory? = null

    override fun build(): Any = Holder()

    @JvmStatic
    fun resolveFileName(
        response: HttpResponse,
        root: RootFile,
        urlText: String,
        mimeType: String?,
        extension: String?
    ): String {
        // Content-Disposition headers are tried in order, and the first one with a usable file
        // name wins. With none, the name comes from the URL and MIME type.
        val hContentDisposition = response.headers.values("Content-Disposition")
        for (contentDisposition in hContentDisposition) {
            val fileName = parseContentDispositionFileName(contentDisposition)
            if (fileName != null) {
                return FileNames.resolveIn(root, fileName)
            }
        }
        return resolveDownloadPath(root, urlText, null, mimeType, extension)
    }

    @JvmStatic
    fun closeWithSuppressed(resource: Closeable?, txCause: Throwable?) {
        if (resource == null) return
        // Without a pending failure, an exception from close propagates. With one, the close
        // failure is attached as suppressed so the original cause is not masked.
        if (txCause == null) {
            resource.close()
        } else {
            try {
                resource.close()
            } catch (ce: Throwable) {
                txCause.addSuppressed(ce)
            }
        }
    }

    @JvmStatic
    fun padToBlock(x: ByteArray): ByteArray {
        val xl = x.size
        // The input must leave room for the marker byte. For example, 5 bytes become those bytes,
        // then 0x80, then ten zeros. An empty input gives 0x80 followed by zeros.
        require(xl < BLOCK_SIZE) { "x must be smaller than a block." }
        val p = x.copyOf(BLOCK_SIZE)
        p[xl] = 0x80.toByte()
        return p
    }

    @JvmStatic
    fun doubleBlock(value: ByteArray): ByteArray {
        require(value.size == BLOCK_SIZE) { "value must be a block." }
        val tweak = ByteArray(BLOCK_SIZE)
        for (i in 0 until BLOCK_SIZE) {
            // The Int sum is the byte shifted left by one, and 0xff keeps its low 8 bits. For
            // example, 0xC1 becomes 0x82.
            tweak[i] = ((value[i] + value[i]) and 0xff).toByte()
            if (i < BLOCK_SIZE - 1) {
                // This carries the top bit of the next byte into bit 0 of this one. The next byte
                // sign-extends to -1 when that bit is set, so the 0x01 mask leaves exactly one
                // bit.
                tweak[i] = (tweak[i].toInt() or ((value[i + 1].toInt() shr 7) and 0x01)).toByte()
            }
        }
        tweak[BLOCK_SIZE - 1] =
            (tweak[BLOCK_SIZE - 1].toInt() xor ((value.first().toInt() shr 7) and 0x87)).toByte()
        return tweak
    }

    /**
     * Computes a 16-byte one-time MAC over [data] with a 32-byte [key],
     * using 26-bit limbs.
     */
    @JvmStatic
    fun computeMac(key: ByteArray, data: ByteArray): ByteArray {
        // The first 16 key bytes form the multiplier in five 26-bit limbs. The extra masks clear
        // fixed bits of it. The last 16 key bytes are only added at the end.
        val r0 = (readIntLE(key, 0) shr 0) and LIMB_MASK
        val r1 = ((readIntLE(key, 3) shr 2) and LIMB_MASK) and 0x3ffff03L
        val r2 = ((readIntLE(key, 6) shr 4) and LIMB_MASK) and 0x3ffc0ffL
        val r3 = ((readIntLE(key, 9) shr 6) and LIMB_MASK) and 0x3f03fffL
        val r4 = ((readIntLE(key, 12) shr 8) and LIMB_MASK) and 0xfffffL
        // Reduction is modulo 2^130 - 5, where 2^130 equals 5. Products that land above limb 4
        // therefore wrap back multiplied by 5, which is why these are precomputed.
        val s1 = r1 * 5L
        val s2 = r2 * 5L
        val s3 = r3 * 5L
        val s4 = r4 * 5L
        // This has one byte more than a block. A full 16-byte block gets its appended 1 at index
        // 16, and that byte becomes bit 128 through the shl 24 into limb 4.
        val block = ByteArray(BLOCK_SIZE + 1)
        var h0 = 0L
        var h1 = 0L
        var h2 = 0L
        var h3 = 0L
        var h4 = 0L
        var i = 0
        // With empty data the loop never runs, h stays 0, and the MAC equals key bytes 16..31.
        while (i < data.size) {
            val len = minOf(BLOCK_SIZE, data.size - i)
            System.arraycopy(data, i, block, 0, len)
            // A 1 byte is appended right after the data, so a short block differs from the same
            // bytes padded with zeros.
            block[len] = 1
            if (len != BLOCK_SIZE) {
                // Bytes left over from the previous block must be cleared. Otherwise a short final
                // block would pick up stale data, and byte 16 would stay 1.
                block.fill(0, len + 1, BLOCK_SIZE + 1)
            }
            val t0 = h0 + ((readIntLE(block, 0) shr 0) and LIMB_MASK)
            val t1 = h1 + ((readIntLE(block, 3) shr 2) and LIMB_MASK)
            val t2 = h2 + ((readIntLE(block, 6) shr 4) and LIMB_MASK)
            val t3 = h3 + ((readIntLE(block, 9) shr 6) and LIMB_MASK)
            val t4 = h4 + (((readIntLE(block, 12) shr 8) and LIMB_MASK) or (block[BLOCK_SIZE].toLong() shl 24))
            val d0 = t4 * s1 + t3 * s2 + t2 * s3 + t1 * s4 + t0 * r0
            val d1 = t4 * s2 + t3 * s3 + t2 * s4 + t1 * r0 + t0 * r1 + (d0 shr 26)
            val d2 = t4 * s3 + t3 * s4 + t2 * r0 + t1 * r1 + t0 * r2 + (d1 shr 26)
            val d3 = t4 * s4 + t3 * r0 + t2 * r1 + t1 * r2 + t0 * r3 + (d2 shr 26)
            val d4 = t4 * r0 + t3 * r1 + t2 * r2 + t1 * r3 + t0 * r4 + (d3 shr 26)
            // The carry out of limb 4 is worth 2^130, so it re-enters limb 0 multiplied by 5.
            val carry = (d4 shr 26) * 5L + (d0 and LIMB_MASK)
            h0 = carry and LIMB_MASK
            i += 16
            h4 = d4 and LIMB_MASK
            h3 = d3 and LIMB_MASK
            h2 = d2 and LIMB_MASK
            h1 = (d1 and LIMB_MASK) + (carry shr 26)
        }
        // Final carry propagation
        val c2 = h2 + (h1 shr 26)
        val f2 = c2 and LIMB_MASK
        val c3 = h3 + (c2 shr 26)
        val f3 = c3 and LIMB_MASK
        val c4 = h4 + (c3 shr 26)
        val f4 = c4 and LIMB_MASK
        val c0 = (c4 shr 26) * 5L + h0
        val f0 = c0 and LIMB_MASK
        val f1 = (h1 and LIMB_MASK) + (c0 shr 26)
        // Compute h + 5 - 2^130 and select it when it is not negative
        val g0 = f0 + 5L
        val g1 = (g0 shr 26) + f1
        val g2 = f2 + (g1 shr 26)
        val g3 = f3 + (g2 shr 26)
        // Adding -2^26 to limb 4 subtracts 2^130, so g is h - (2^130 - 5).
        val g4 = f4 + (g3 shr 26) + -67108864L
        // The sign bit spreads to all ones when g is negative. Then h is already below the modulus
        // and is kept; otherwise g is selected. No branch depends on the value.
        val selectH = g4 shr 63
        val selectG = selectH.inv()
        val m1 = ((g1 and LIMB_MASK) and selectG) or (f1 and selectH)
        val m2 = (f2 and selectH) or ((g2 and LIMB_MASK) and selectG)
        val m3 = (f3 and selectH) or ((g3 and LIMB_MASK) and selectG)
        // These steps repack the five 26-bit limbs into four 32-bit words and add key words
        // 16..31. The carry of each word passes on through shr 32, and the overflow of the last
        // word is dropped.
        val w0 = readIntLE(key, 16) +
                (((f0 and selectH) or ((g0 and LIMB_MASK) and selectG) or (m1 shl 26)) and 0xffffffffL)
        val w1 = readIntLE(key, 20) + (((m1 shr 6) or (m2 shl 20)) and 0xffffffffL) + (w0 shr 32)
        val w2 = readIntLE(key, 24) + (((m3 shl 14) or (m2 shr 12)) and 0xffffffffL) + (w1 shr 32)
        val k3 = readIntLE(key, 28)
        val mac = ByteArray(BLOCK_SIZE)
        writeIntLE(mac, w0 and 0xffffffffL, 0)
        writeIntLE(mac, w1 and 0xffffffffL, 4)
        writeIntLE(mac, w2 and 0xffffffffL, 8)
        writeIntLE(
            mac,
            ((((m3 shr 18) or (((f4 and selectH) or (g4 and selectG)) shl 8)) and 0xffffffffL) + k3 + (w2 shr 32)) and 0xffffffffL,
            12
        )
        return mac
    }

    @JvmStatic
    fun murmurMix(value: Int): Int {
        return (value * -862048943).rotateLeft(15) * 461845907
    }

    @JvmStatic
    fun smearedHash(o: Any?): Int = murmurMix(o?.hashCode() ?: 0)

    @JvmStatic
    fun runWithDefaultDispatcher(block: suspend TaskScope.() -> Unit): Job =
        CoroutineLauncher.launch(GlobalCoroutineScope, MainDispatcherSource.dispatcher, 1, block)

    /**
     * Creates a scope for [context], adding a job when the context has none.
     */
    @JvmStatic
    fun scopeOf(context: CoroutineContext): TaskScope =
        ContextWrapper(if (context[Job.Key] == null) context + JobImpl(null) else context)

    @JvmStatic
    fun productConfigLabel(entry: o1_2?): String = StringBuilder()
            .append(if (entry != null) entry.A else "")
            .append("[Product Config]")
            .toString()

    @JvmField
    val NULL_MARKER = Marker("NULL")

    /**
     * Runs [block] directly in [scope] and returns its result,
     * or [COROUTINE_SUSPENDED] when it has not completed yet.
     */
    @JvmStatic
    fun <T, R> executeInScope(scope: ScopeNode<T>, receiver: R, block: suspend R.() -> T): Any? {
        // A synchronous throw is wrapped so that the scope completes exceptionally before the
        // exception is rethrown below.
        val result: Any? = try {
            @Suppress("UNCHECKED_CAST")
            (block as (R, Continuation<T>) -> Any?).invoke(receiver, scope)
        } catch (ex: Throwable) {
            Failure(ex)
        }
        // The lambda is invoked with the scope as its continuation. When it suspends, the scope
        // itself is resumed later, so nothing is completed here.
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = scope.makeCompletingOnce(result)
        // The result is held until the children finish, so the caller sees this as suspended.
        if (state === JobStates.WAITING_FOR_CHILDREN) return COROUTINE_SUSPENDED
        if (state is Failure) throw state.cause
        return JobStates.unwrap(state)
    }

    @JvmField
    val EMPTY_INTS: IntArray = IntArray(0);

    @JvmField
    val EMPTY_LONGS: LongArray = LongArray(0);

    @JvmField
    val EMPTY_OBJECTS: Array<Any> = arrayOf();

    @JvmStatic
    fun parseContentDispositionFileName(contentDisposition: String): String? {
        var fileName: String?

        // RFC 5987
        var pattern = Regex("""filename\*=UTF-8''(\S+)""")
        var match = pattern.find(contentDisposition)
        if (match != null) {
            fileName = try {
                // When the percent-encoding is malformed, the raw text is kept instead of failing.
                URLDecoder.decode(match.groupValues[1], "UTF-8")
            } catch (e: IllegalArgumentException) {
                match.groupValues[1]
            }
            fileName = FileNames.sanitizeName(fileName)
            return fileName
        }

        // Quoted file name
        pattern = Regex("""filename="(.*)"""")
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
        return null
    }

    @JvmStatic
    fun addCookie(builder: TabListener.Builder, cookie: String?): TabListener.Builder {
        if (!cookie.isNullOrEmpty()) {
            try {
                builder.addHeader("Cookie", cookie)
            } catch (e: IllegalArgumentException) {
                // When the builder rejects the raw value, the request is retried with the value
                // URL-encoded rather than dropping the header.
                builder.addHeader("Cookie", urlEncodeUtf8(cookie))
            }
        }
        return builder
    }

    @JvmStatic
    fun mimeType(response: HttpResponse): String {
        // Parameters are dropped, so "text/html; charset=utf-8" becomes "text/html". A missing or
        // empty header counts as a generic binary type.
        return response.header("Content-Type")
            ?.takeIf(String::isNotEmpty)
            ?.substringBefore(';')
            ?: "application/octet-stream"
    }

    @JvmStatic
    fun progressText(info: DownloadFileInfo, context: Context): String {
        // The percentage uses integer division, so 512 of 2048 bytes shows 25%. An unknown or zero
        // size skips the percentage and avoids dividing by zero.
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
    fun hashCodeOfSet(set: Set<*>): Int {
        var result = 0
        for (element in set) {
            // The sum is order-independent and a null element counts as 0, which matches the Set
            // hashCode contract.
            result += element?.hashCode() ?: 0
        }
        return result
    }

    @JvmStatic
    fun addReferer(builder: TabListener.Builder, referer: String?): TabListener.Builder {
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
    fun contentLength(response: HttpResponse): Long {
        val contentLength = response.header("Content-Length")
        try {
            // A missing header passes null, which also throws NumberFormatException, so absent and
            // malformed headers both return -1.
            return java.lang.Long.parseLong(contentLength)
        } catch (e: NumberFormatException) {
            // ignored
        }
        return -1
    }

    @JvmStatic
    fun acceptsByteRanges(response: HttpResponse): Boolean {
        return "bytes" == response.header("Accept-Ranges")
    }

    @JvmStatic
    fun resolveDownloadPath(
        root: RootFile,
        urlText: String,
        contentDisposition: String?,
        givenMimeType: String?,
        extension: String?
    ): String {
        var mimeType = givenMimeType
        var fallbackExtension = extension
        // For a data: URL, the MIME type comes from the header. For example,
        // "data:image/png;base64,..." gives "image/png".
        if (urlText.startsWith("data:")) {
            val parts = urlText.split(',').dropLastWhile { it.isEmpty() }
            if (parts.size > 1) {
                val mimeTypeParts = parts[0].split(';').dropLastWhile { it.isEmpty() }
                mimeType = mimeTypeParts[0].substring("data:".length)
            }
        }
        // The generic binary type carries no extension information, so it is treated as unknown.
        if (mimeType == "application/octet-stream") mimeType = null
        var path: String? = if (contentDisposition != null) {
            parseContentDispositionFileName(contentDisposition)
        } else {
            null
        }
        if (path == null) {
            if (urlText.startsWith("data:")) {
                // A data: URL has no path to name the file after, so the current time is used.
                path = System.currentTimeMillis().toString()
            } else {
                path = Uri.decode(urlText)
                // Strip query string for path
                if (path != null) {
                    val q = path.indexOf('?')
                    // This cuts only at a '?' past index 0.
                    if (q > 0) {
                        path = path.substring(0, q)
                    }
                }

                if (path != null && !path.endsWith("/")) {
                    var i = path.lastIndexOf('/') + 1
                    // A string with no '/' has no file segment and falls back to "downloadfile".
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
            // base + ext is held to 127 characters. With ".html", for example, base keeps at most
            // 122 characters. If ext alone reaches 127, base becomes empty.
            if (base.length + ext.length > limit) {
                base = if (limit - ext.length > 0)
                    base.substring(0, limit - ext.length)
                else
                    ""
            }
            path = base + ext
        }
        // This covers a parsed name that comes out empty.
        if (path.isEmpty()) {
            path = "index.html"
        }

        // A .bin result is refined only when the caller supplied a MIME type but no extension.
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
        // The name is taken again from the URL's last segment, and the fallback extension is added
        // only when that segment has no dot.
        if (path.endsWith(".bin") && fallbackExtension != null) {
            var url = Uri.decode(urlText)
            // Strip query string for path
            if (url != null) {
                val q = url.indexOf('?')
                if (q > 0) {
                    url = url.substring(0, q)
                }
            }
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

    private const val BLOCK_SIZE = 16

    private const val LIMB_MASK = 0x3ffffffL

    /**
     * Reads an unsigned little-endian 16-bit value.
     */
    @JvmStatic
    fun readUnsignedShortLE(buffer: ByteArray, offset: Int): Int =
        (((buffer[0 + offset].toUcInt() shl 0) and 0xFF)
                or ((buffer[1 + offset].toUcInt() shl 8) and 0xFFFF))

    /**
     * Reads an unsigned little-endian 32-bit value.
     */
    @JvmStatic
    fun readIntLE(buffer: ByteArray, offset: Int): Long =
        ((buffer[0 + offset].toUcInt()
                or (buffer[1 + offset].toUcInt() shl 8)
                or (buffer[2 + offset].toUcInt() shl 16)
                or (buffer[3 + offset].toUcInt() shl 24)).toLong() and 0xFFFFFFFFL)

    /**
     * Reads an unsigned little-endian 32-bit value from two 16-bit halves.
     */
    @JvmStatic
    fun readUnsignedIntLE(buffer: ByteArray, offset: Int): Long =
        ((readUnsignedShortLE(buffer, offset + 0) shl 0)
            or (readUnsignedShortLE(buffer, offset + 2) shl 16)).toLong() and 0xFFFFFFFF

    /**
     * Writes the low 32 bits of [value] little-endian at [offset].
     */
    @JvmStatic
    fun writeIntLE(buffer: ByteArray, value: Long, offset: Int) {
        var x = value
        for (i in 0..3) {
            // Only the low 32 bits of value are written, least significant byte first.
            buffer[offset + i] = (x and 0xFF).toByte()
            x = x shr 8
        }
    }

    @JvmStatic
    fun setUserAgentOrDefault(
        builder: TabListener.Builder,
        context: Context,
        userAgent: String?
    ): TabListener.Builder {
        // A null or empty agent falls back to the default WebView user agent.
        if (userAgent.isNullOrEmpty()) {
            setUserAgent(builder, WebSettings.getDefaultUserAgent(context))
        } else {
            setUserAgent(builder, userAgent)
        }
        return builder
    }

    @JvmStatic
    fun setUserAgent(builder: TabListener.Builder, userAgent: String?): TabListener.Builder {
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
        dataRef: v_2<Array<String>>,
        target: RootFile
    ): Boolean {
        val skipLine = dataRef.a
        // Fewer than two parts means there is no payload after the comma.
        if (skipLine.size < 2) return false

        try {
            val value = skipLine[1]

            val byteArray = Base64.decode(value, Base64.DEFAULT)
            // This returns true only after the payload is written. A null stream or a decode or
            // write failure returns false.
            resolver.openOutputStream(target.toUri())?.use { fos ->
                fos.write(byteArray)
                fos.flush()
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


    internal inline fun Byte.toUcInt() = toInt().and(0xFF)

    @JvmStatic
    fun binarySearch(array: IntArray, size: Int, value: Int): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            // ushr keeps the midpoint correct even when low + high overflows Int.
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else if (midValue > value) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // A miss returns -(insertion point) - 1. For example, searching 4 in [1, 3, 5] returns -3.
        // Only the first size elements are searched, and they must be ascending.
        return low.inv()
    }

    @JvmStatic
    fun binarySearch(array: LongArray, size: Int, value: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else if (midValue > value) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return low.inv()
    }

    @JvmStatic
    fun createTypeCheckerState(
        errorTypeMatchesAnything: Boolean,
        stubTypeMatchesAnything: Boolean = true,
        typeSystemContext: TypeSystemContext = DefaultTypeSystemContext,
        kotlinTypePreparator: KotlinTypePreparator = KotlinTypePreparator.Default,
        kotlinTypeRefiner: KotlinTypeRefiner = KotlinTypeRefiner.Default
    ): TypeCheckerState = TypeCheckerState(
        errorTypeMatchesAnything,
        stubTypeMatchesAnything,
        typeSystemContext,
        kotlinTypePreparator,
        kotlinTypeRefiner
    )

    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a === b || (a != null && a == b)

    @JvmStatic
    fun findBinaryClass(finder: ClassFinder, classId: ClassId): BinaryClass? =
        finder.findClassOrContent(classId)?.toBinaryClass()

    // Smallest (2^n - 12) / 4 that fits expectedSize
    @JvmStatic
    fun computeCapacity4(expectedSize: Int): Int {
        // For example, expectedSize 10 gives 40. The first fit, 2^6 - 12 = 52, gives 13. When
        // nothing fits, the desired value is kept, which returns expectedSize.
        val desiredCapacity = expectedSize * 4
        var capacity = desiredCapacity
        for (i in 4..31) {
            val poweredCap: Int = (1 shl i) - 12
            if (desiredCapacity <= poweredCap) {
                capacity = poweredCap
                break
            }
        }
        return (capacity / 4).toInt()
    }

    // Smallest (2^n - 12) / 8 that fits expectedSize
    @JvmStatic
    fun computeCapacity8(expectedSize: Int): Int {
        // For example, expectedSize 10 gives 80. The first fit, 2^7 - 12 = 116, gives 14 after
        // integer division.
        val desiredCapacity = expectedSize * 8
        var capacity = desiredCapacity
        for (i in 4..31) {
            val poweredCap: Int = (1 shl i) - 12
            if (desiredCapacity <= poweredCap) {
                capacity = poweredCap
                break
            }
        }
        return (capacity / 8).toInt()
    }

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
        val bundle = Bundle(pairs.size)
        for ((key, value) in pairs) {
            when (value) {
                // A null value is stored as a null String, keeping the key present.
                null -> bundle.putString(key, null)
                is Boolean -> bundle.putBoolean(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Short -> bundle.putShort(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is BooleanArray -> bundle.putBooleanArray(key, value)
                is ByteArray -> bundle.putByteArray(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is DoubleArray -> bundle.putDoubleArray(key, value)
                is FloatArray -> bundle.putFloatArray(key, value)
                is IntArray -> bundle.putIntArray(key, value)
                is LongArray -> bundle.putLongArray(key, value)
                is ShortArray -> bundle.putShortArray(key, value)
                is Array<*> -> {
                    val componentType = value.javaClass.componentType!!
                    @Suppress("UNCHECKED_CAST")
                    if (Parcelable::class.java.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    } else if (String::class.java.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, value as Array<String>)
                    } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    } else if (Serializable::class.java.isAssignableFrom(componentType)) {
                        bundle.putSerializable(key, value)
                    } else {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\""
                        )
                    }
                }
                is Serializable -> bundle.putSerializable(key, value)
                is IBinder -> BundleKt.putBinder(bundle, key, value)
                is Size -> SizeBundleKt.putSize(bundle, key, value)
                is SizeF -> SizeBundleKt.putSizeF(bundle, key, value)
                else -> {
                    val valueType = value.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                }
            }
        }
        return bundle
    }

    // Files

    @JvmStatic
    fun resolveFileSource(url: Uri, context: Context): RootFile {
        // This fixed URI maps to the download folder. On Q and later it uses the path "/Downloads"
        // rather than the public directory.
        if (url.toString() == "yuzu://download") return RootFile.of(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File("/Downloads")
            } else {
                Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            }
        )

        when (url.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                val treeDocId: String
                val uri: Uri

                if (DocumentsContract.isTreeUri(url)) {
                    treeDocId = DocumentsContract.getTreeDocumentId(url)
                    // A document URI inside a tree targets that document; a bare tree URI targets
                    // the tree's root.
                    val docDocId = if (DocumentsContract.isDocumentUri(context, url)) {
                        DocumentsContract.getDocumentId(url)
                    } else {
                        treeDocId
                    }
                    uri = DocumentsContract.buildDocumentUriUsingTree(url, docDocId)
                    return TreeRoot(null, context, uri)
                } else {
                    return ContentRoot(context, url)
                }
            }
            ContentResolver.SCHEME_FILE -> {
                // A file URI without a path throws here.
                return RootFile.of(File(url.path!!))
            }
            else -> throw IllegalStateException(
                "unknown scheme :${url.scheme}, Uri:$url"
            )
        }
    }

    @JvmStatic
    fun methodSignature(method: Method): String {
        // The result is the method name, then the parameter descriptors inside parentheses, then
        // the return descriptor, with no separators.
        val paramString = method.parameterTypes.joinToString(
            separator = "",
            prefix = "(",
            postfix = ")",
            transform = { TypeNames.descriptor(it) }
        )
        val returnString = TypeNames.descriptor(method.returnType)
        return method.name + paramString + returnString
    }

    // Maps an ordinal to its value 1..3, defaulting to 1
    @JvmStatic
    fun lookupBucket(v: Int): Int {
        for (value in intArrayOf(1, 2, 3)) {
            if (value - 1 == v) {
                return value
            }
        }
        return 1
    }

    @JvmStatic
    fun callObjectFunction(
        env: ScriptEnvironment,
        objectExpression: Value,
        scope: Scope2,
        argumentExpressions: List<Value>
    ): Value {
        val member = objectExpression as Member
        // A name defined in the environment takes precedence over the built-in hasOwnProperty.
        if (env.has(member.name)) {
            val fun_value: Value? = env.get(member.name)
            if (fun_value !is Function) {
                throw IllegalArgumentException(
                    String.format(
                        "%s is not a function", member.name
                    )
                )
            }

            return fun_value.call(scope, argumentExpressions)
        } else if ("hasOwnProperty" == member.name) {
            Args.checkArity("hasOwnProperty", 1, argumentExpressions)
            // The argument list must be an ArrayList, or this cast throws.
            val name = scope.resolve((argumentExpressions as ArrayList<*>)[0] as Value).asString()

            return when (env.has(name)) {
                true -> Value.TRUE
                else -> Value.FALSE
            }
        }

        throw IllegalArgumentException(String.format("Object has no function %s", member.name))
    }
}
