/*
 * onStartCommand reads the root, request and metadata from an ACTION_START intent, adds one to
 * running and calls download on a new thread. After each transfer, a post to the main thread takes
 * one from running and stops the service at zero. download either decodes a data: URL into a new
 * file or streams an OkHttp response into one. It saves the row through save at the start and at
 * its end state, and posts notifications through notifyProgress. Cancel requests are shared
 * through the cancelled set, which the copy loop checks before each read.
 */
package com.calvetec.browser.download.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.webkit.CookieManager
import androidx.core.app.NotificationCompat
import app.component.createDownloadListIntent
import app.download.createNotificationChannels
import app.download.dao.DownloadDao
import app.download.model.DownloadRequest
import app.download.service.ToastRunnable
import app.download.service.InjectableService
import app.download.util.DownloadHelpers
import com.calvetec.browser.R
import com.calvetec.browser.data.model.download.DownloadFileInfo
import java.io.File
import java.util.Collections
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import okhttp3.Request
import app.download.model.DownloadFileInfo as DownloadMetadata

/**
 * The download service; Hilt injects its HTTP client and the downloads DAO in onCreate. Each start
 * intent runs one transfer on its own thread into the chosen root, kept in the downloads table
 * (state 0 running, 1 done, 2 failed, 4 cancelled) and shown on the service's notification
 * channel (a tap opens the downloads list); a bound client's Message 5 with a download id cancels
 * that download.
 */
class DownloadService : InjectableService() {

    lateinit var okHttpClient: OkHttpClient

    lateinit var databaseDao: DownloadDao

    /**
     * The messenger writes to this set on the main thread and download threads read it, hence the
     * synchronized set. An id stays here until its transfer's loop removes it.
     */
    private val cancelled: MutableSet<Long> = Collections.synchronizedSet(HashSet())
    private val handler = Handler(Looper.getMainLooper())
    private val messenger = Messenger(Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 5) cancelled.add(msg.obj as Long)
        true
    })
    /**
     * Changed only on the main thread (in onStartCommand and in the posted decrement), so it needs
     * no lock.
     */
    private var running = 0

    override fun onCreate() {
        super.onCreate()
        createNotificationChannels()
    }

    override fun onBind(intent: Intent?): IBinder? = messenger.binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_START) {
            val root = intent.getParcelableExtra<Uri>(EXTRA_ROOT)!!
            val request = intent.getSerializableExtra(EXTRA_REQUEST) as DownloadRequest
            val metadata = intent.getSerializableExtra(EXTRA_METADATA) as DownloadMetadata?
            running++
            Thread {
                download(root, request, metadata)
                // stopSelf runs only once the last of several concurrent transfers ends. For
                // example, two starts give running 2, and only the second finish brings it to 0.
                handler.post { if (--running == 0) stopSelf() }
            }.start()
        }
        return START_NOT_STICKY
    }

    /** Runs one transfer to its end; returns the row in its last state. */
    fun download(rootUri: Uri, request: DownloadRequest, metadata: DownloadMetadata?): DownloadFileInfo? {
        val root = DownloadHelpers.resolveFileSource(rootUri, this)
        var url = request.url
        var info: DownloadFileInfo? = null
        try {
            if (url.startsWith("data:")) {
                // A long data: URL was written to the cache by DownloadJob; the request names it.
                if (url.endsWith(";yuzu_tmp_download")) url = File(cacheDir, "tmp_download").readText()
                // The MIME type is the text between "data:" and the first ';' or ','. For
                // "data:text/plain;base64,..." that is text/plain, while "data:,x" gives an empty
                // type, which becomes application/octet-stream.
                val mimeType = url.substring(5, url.indexOfAny(charArrayOf(';', ','))).ifEmpty { "application/octet-stream" }
                val name = request.fileName ?: DownloadHelpers.resolveDownloadPath(root, url, null, mimeType, null)
                val file = root.createFile("", name) ?: return null
                // The row keeps only the start of the URL, not its payload.
                info = save(DownloadFileInfo(0, url.take(64), mimeType, file.uri, name, -1, false, System.currentTimeMillis(), 0))
                // Splits at the first comma only: element 0 is the header, and element 1 is the
                // whole payload.
                val parts = Ref.ObjectRef<Array<String>>().apply { element = url.split(',', limit = 2).toTypedArray() }
                info.state = if (DownloadHelpers.readBase64ToFile(contentResolver, parts, file)) 1 else 2
                return save(info)
            }
            val builder = Request.Builder().url(url)
            DownloadHelpers.setUserAgentOrDefault(builder, this, request.userAgent)
            DownloadHelpers.addCookie(builder, CookieManager.getInstance().getCookie(url))
            okHttpClient.newCall(builder.build()).execute().use { response ->
                val mimeType = metadata?.mimeType ?: DownloadHelpers.mimeType(response)
                val name = request.fileName ?: DownloadHelpers.resolveFileName(response, root, url, mimeType, null)
                val file = root.createFile("", name) ?: return null
                val size = DownloadHelpers.contentLength(response)
                // The row is saved, with its new id, before the status check, so a failed HTTP
                // response still leaves a row for the catch to mark failed.
                info = save(DownloadFileInfo(0, url, mimeType, file.uri, name, size, DownloadHelpers.acceptsByteRanges(response), System.currentTimeMillis(), 0))
                if (!response.isSuccessful) throw java.io.IOException("HTTP " + response.code)
                val row = info!!
                val start = System.currentTimeMillis()
                var shown = 0L
                contentResolver.openOutputStream(file.uri)!!.use { out ->
                    val input = response.body!!.byteStream()
                    val buffer = ByteArray(8192)
                    while (true) {
                        // remove both checks for the id and consumes it, so a cancel acts once. An
                        // id added before the row exists, or after the loop ends, stays in the
                        // set.
                        if (cancelled.remove(row.id)) {
                            row.state = 4
                            out.close()
                            file.delete()
                            notifyProgress(row, getString(R.string.download_cancelled))
                            return save(row)
                        }
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        row.currentSize += n
                        val now = System.currentTimeMillis()
                        // Progress is posted at most every 500 ms. Speed is bytes per second since
                        // the start: 3,000,000 bytes after 1,500 ms gives 2,000,000, and maxOf
                        // keeps the divisor at 1 or more.
                        if (now - shown > 500) {
                            shown = now
                            row.transferSpeed = row.currentSize * 1000 / maxOf(1, now - start)
                            notifyProgress(row, DownloadHelpers.progressText(row, this))
                        }
                    }
                }
                row.state = 1
                notifyProgress(row, getString(R.string.download_done))
                return save(row)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            handler.post(ToastRunnable(this, R.string.download_failed))
            // Only a transfer that already has a row is marked failed and notified. A failure
            // before the row is saved returns null after ToastRunnable is posted.
            return info?.let { it.state = 2; notifyProgress(it, getString(R.string.download_failed)); save(it) }
        }
    }

    /** Inserts a new row (id 0) and returns it with its id, or updates an existing one. */
    private fun save(info: DownloadFileInfo): DownloadFileInfo {
        if (info.id != 0L) {
            databaseDao.update(info)
            return info
        }
        val id = databaseDao.insert(info)
        // The copy carries the id SQLite assigned, so callers must keep using the returned row
        // rather than the one passed in.
        return info.copy(id = id)
    }

    private fun notifyProgress(info: DownloadFileInfo, text: String) {
        // A running row goes to the service channel as an ongoing notification, and any other
        // state goes to the notify channel. The row id is also the notification id, so each
        // download keeps updating one notification.
        val channel = if (info.state == 0) CHANNEL_SERVICE else CHANNEL_NOTIFY
        val notification = NotificationCompat.Builder(this, channel)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(info.name)
            .setContentText(text)
            .setOngoing(info.state == 0)
            .setContentIntent(PendingIntent.getActivity(this, 0, createDownloadListIntent(), PendingIntent.FLAG_IMMUTABLE))
            .build()
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(info.id.toInt(), notification)
    }

    companion object {
        const val ACTION_START = "com.example.yuzubrowser.action.download.start"
        const val EXTRA_ROOT = "com.example.yuzubrowser.extra.download.root"
        const val EXTRA_REQUEST = "com.example.yuzubrowser.extra.download.request"
        const val EXTRA_METADATA = "com.example.yuzubrowser.extra.download.metadata"
        const val CHANNEL_SERVICE = "com.example.yuzubrowser.channel.dl.service"
        const val CHANNEL_NOTIFY = "com.example.yuzubrowser.channel.dl.notify2"
    }
}
