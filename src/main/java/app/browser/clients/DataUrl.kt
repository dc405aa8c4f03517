/*
 * Splits a data: URL at its first comma: the text after the five-character prefix is the header,
 * and what follows is the payload.
 */
package app.browser.clients

import android.util.Base64
import android.webkit.MimeTypeMap
import java.net.URLDecoder

/** A `data:` URL's bytes, and a file name ("file.<ext>") from its media type. */
class DataUrl(private val url: String) {
    /**
     * With no comma, indexOf gives -1, and coerceAtLeast(5) turns that into an empty header.
     */
    private val header = url.substring(5, url.indexOf(',').coerceAtLeast(5))
    private val mimeType = header.substringBefore(';').ifEmpty { "text/plain" }

    @JvmField val bytes: ByteArray = url.substring(url.indexOf(',') + 1).let {
        // Turning '+' into %2B first keeps it a literal plus: "a+b" decodes to "a+b", not "a b".
        if (header.endsWith(";base64")) Base64.decode(it, Base64.DEFAULT) else URLDecoder.decode(it.replace("+", "%2B"), "UTF-8").toByteArray()
    }

    /**
     * A media type with no known extension gets "bin".
     */
    @JvmField val filename: String = "file." + (MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "bin")

    override fun toString() = "$mimeType, ${bytes.size} bytes"
}
