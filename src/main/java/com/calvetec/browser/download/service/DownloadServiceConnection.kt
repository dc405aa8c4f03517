package com.calvetec.browser.download.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger

/**
 * A screen's link to DownloadService: bound while the screen is resumed, it holds the service's
 * messenger (null while unbound) to which the downloads list sends its cancel message.
 */
class DownloadServiceConnection(private val context: Context) {
    val replyMessenger = Messenger(Handler(Looper.getMainLooper()))
    val connection = Connection()

    class Connection : ServiceConnection {
        var serviceMessenger: Messenger? = null

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            serviceMessenger = Messenger(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            serviceMessenger = null
        }
    }

    fun onResume() {
        context.bindService(Intent(context, DownloadService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    fun onPause() {
        context.unbindService(connection)
        connection.serviceMessenger = null
    }

    fun send(messenger: Messenger, message: Message) = messenger.send(message)
}
