/*
 * Exercises DownloadService end to end against a JDK HttpServer on a free local port. The first
 * test goes through DownloadDialogFragment, which fetches the file name and starts the service.
 * The second sends a cancel message over the service's Messenger. The service is built once per
 * test and receives intents through direct onStartCommand calls. row() then polls the service's
 * DAO for row 1 until it leaves state 0, and the server is stopped after each test.
 */
package com.calvetec.browser.download

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.download.model.DownloadRequest
import app.download.ui.DownloadDialogFragment
import com.calvetec.browser.R
import com.calvetec.browser.download.ui.DownloadListActivity
import com.calvetec.browser.data.model.download.DownloadFileInfo
import com.calvetec.browser.download.service.DownloadService
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    /**
     * Port 0 lets the system choose a free port, which url reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply { start() }
    private val url get() = "http://localhost:${server.address.port}"
    private val dir: File = Files.createTempDirectory("dl").toFile()
    /**
     * Robolectric records started services without running them, so each intent is handed to this
     * instance by calling onStartCommand.
     */
    private val service = Robolectric.buildService(DownloadService::class.java).create().get()

    @After
    fun stop() = server.stop(0)

    /**
     * EXTRA_ROOT is a file Uri of the temp directory, so the download is written there; flags are
     * 0 and the start id is 1.
     */
    private fun start(path: String) = service.onStartCommand(Intent(service, DownloadService::class.java)
        .setAction(DownloadService.ACTION_START)
        .putExtra(DownloadService.EXTRA_ROOT, Uri.fromFile(dir))
        .putExtra(DownloadService.EXTRA_REQUEST, DownloadRequest(url + path, null)), 0, 1)

    /** The row with id 1 once it has left state 0 (or, with [running], as soon as it exists). */
    private fun row(running: Boolean = false): DownloadFileInfo {
        // Room rejects main-thread queries by default, so each lookup runs on this executor and
        // blocks on get().
        val db = Executors.newSingleThreadExecutor()
        repeat(200) {
            val info = db.submit<DownloadFileInfo?> { service.databaseDao.getById(1) }.get()
            // With running set, any existing row is returned, which lets the cancel test read the
            // id while the transfer is still blocked.
            if (info != null && (running || info.state != 0)) return info
            Thread.sleep(25)
        }
        throw AssertionError("no row")
    }

    @Test
    fun dialogDownloadOfServedFileLandsOnDiskAndRowIsDone() {
        // 20000 bytes cycling through the byte values, so a lost or misplaced chunk would change
        // the content.
        val bytes = ByteArray(20000) { it.toByte() }
        server.createContext("/files/report.pdf") { ex ->
            ex.responseHeaders.add("Content-Type", "application/pdf")
            // A length of -1 tells HttpServer to send no body, which answers a HEAD request. A GET
            // gets the real length followed by the bytes.
            if (ex.requestMethod == "HEAD") ex.sendResponseHeaders(200, -1)
            else ex.sendResponseHeaders(200, bytes.size.toLong()).also { ex.responseBody.write(bytes) }
            ex.close()
        }
        // The dialog asks the server for the name, then Download starts the service.
        val activity = Robolectric.buildActivity(DownloadListActivity::class.java).setup().get()
        // The URL carries ?x=1, and the name check below expects report.pdf, so the query must not
        // end up in the file name.
        DownloadDialogFragment.newInstance("$url/files/report.pdf?x=1", null, null, null, -1).show(activity.supportFragmentManager, "d")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (activity.supportFragmentManager.findFragmentByTag("d") as DownloadDialogFragment).dialog as AlertDialog
        val name = dialog.findViewById<EditText>(R.id.download_file_name)!!
        // The name is filled in asynchronously, so the test polls up to 100 times, 20 ms apart,
        // pumping the main looper between checks.
        repeat(100) { if (name.text.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("report.pdf", name.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The last recorded service start is the intent the Download button sent, and it is passed
        // on to the service built above.
        val intent = shadowOf(activity).allStartedServices.last()
        service.onStartCommand(intent, 0, 1)

        val info = row()
        // After a complete transfer the test expects state 1.
        assertEquals(1, info.state)
        assertEquals("report.pdf", info.name)
        assertEquals(bytes.size.toLong(), info.size)
        // root is read as a file path, so the service is expected to store the written file's Uri
        // in root.
        assertArrayEquals(bytes, File(info.root.path!!).readBytes())
    }

    @Test
    fun cancelMessageLeavesRowCancelled() {
        val release = CountDownLatch(1)
        server.createContext("/big") { ex ->
            ex.sendResponseHeaders(200, 0)
            ex.responseBody.use { out ->
                out.write(ByteArray(100)); out.flush()
                // The handler blocks after the first 100 bytes, which keeps the download running
                // until the cancel has been handled.
                release.await()
                repeat(10) { out.write(ByteArray(8192)) }
            }
        }
        start("/big")
        val id = row(running = true).id
        // The Message carries what 5 and the row id as obj. It is sent through a Messenger
        // wrapping the binder that onBind returns.
        Messenger(service.onBind(null)).send(Message.obtain(null, 5, id))
        shadowOf(Looper.getMainLooper()).idle()
        // The latch is released only after the main looper has processed the message, so the
        // remaining 10 × 8192 bytes arrive after the cancel.
        release.countDown()
        // row() waits for any state other than 0; here the test expects 4 rather than the 1 a
        // finished download gets.
        assertEquals(4, row().state)
    }
}
