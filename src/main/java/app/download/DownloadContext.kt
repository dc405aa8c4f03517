/*
 * Android Context extensions for downloads: one turns a stored folder setting into a DocumentFile
 * each time it is called, and the other registers the two download notification channels. Neither
 * keeps state between calls, so changing the setting affects the next folder lookup directly.
 */
package app.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.documentfile.provider.DocumentFile
import app.download.util.DownloadHelpers
import settings.AppSettings
import com.calvetec.browser.R

/**
 * Resolves the folder URI stored in preferences (the public download folder unless set) on every call.
 */
fun Context.getDownloadFolder(): DocumentFile {
    return DownloadHelpers.resolveFileSource(Uri.parse(AppSettings.getString(this, "download_folder").ifEmpty { "yuzu://download" }), this)
}

fun Context.createNotificationChannels() {
    try {
        // Notification channels exist only from API 26, so older devices skip registration
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val downloadServiceNotify = NotificationChannel(
                "com.example.yuzubrowser.channel.dl.service", getString(R.string.notification_dlservice_channel_name), NotificationManager.IMPORTANCE_MIN
            )

            // Private visibility hides the notification's content on a secure lock screen.
            downloadServiceNotify.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)

            val downloadNotify = NotificationChannel("com.example.yuzubrowser.channel.dl.notify2", getString(R.string.notification_downloadnotify_channel_name), NotificationManager.IMPORTANCE_MIN)

            downloadNotify.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)

            // Both channels are registered in one call, each with minimum importance.
            notificationManager.createNotificationChannels(listOf(downloadServiceNotify, downloadNotify))
        }
    } catch (e: Exception) {
        // Any failure is printed and swallowed, so the caller continues without channels.
        e.printStackTrace()
    }
}
