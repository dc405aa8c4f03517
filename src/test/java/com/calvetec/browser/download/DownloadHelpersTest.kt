package com.calvetec.browser.download

import androidx.documentfile.provider.DocumentFile
import app.download.util.DownloadHelpers
import java.io.File
import java.nio.file.Files
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadHelpersTest {
    private val dir: File = Files.createTempDirectory("names").toFile()
    private val root = DocumentFile.fromFile(dir)

    private fun name(url: String, cd: String? = null, mime: String? = null) =
        DownloadHelpers.resolveDownloadPath(root, url, cd, mime, null)

    @Test
    fun fileNamesFromDispositionUrlAndMime() {
        // Content-Disposition: RFC 5987, quoted, unquoted; unsafe characters replaced
        assertEquals("résumé.pdf", name("http://h/x", "attachment; filename*=UTF-8''r%C3%A9sum%C3%A9.pdf"))
        assertEquals("a_b.txt", name("http://h/x", "attachment; filename=\"a/b.txt\""))
        assertEquals("plain.zip", name("http://h/x", "inline; filename=plain.zip"))
        // URL: last segment without the query; none gives "downloadfile"
        assertEquals("song.mp3", name("http://h/music/song.mp3?t=1"))
        assertEquals("downloadfile.bin", name("http://h/"))
        // MIME: supplies a missing extension, replaces one that disagrees, text/ and unknown fall back
        assertEquals("photo.png", name("http://h/photo", mime = "image/png"))
        assertEquals("page.html", name("http://h/page.php", mime = "text/html"))
        assertEquals("notes.txt", name("http://h/notes", mime = "text/x-unknown"))
        assertEquals("app.js", name("http://h/app", mime = "application/javascript"))
        // a name already in the folder gets a number
        File(dir, "song.mp3").createNewFile()
        assertEquals("song (1).mp3", name("http://h/song.mp3"))
        // the response's Content-Disposition wins over the URL
        val response = Response.Builder().request(Request.Builder().url("http://h/x").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .header("Content-Disposition", "attachment; filename=\"report.csv\"").build()
        assertEquals("report.csv", DownloadHelpers.resolveFileName(response, root, "http://h/x.bin", null, null))
    }
}
