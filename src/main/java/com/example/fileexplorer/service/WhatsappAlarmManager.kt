/*
 * Broadcast receiver that counts the files in the status directory on every delivery. It posts a
 * notification when the count has grown since the last run earlier the same day. The count and a
 * timestamp are kept in PrefsStore's preferences between runs. Tapping the notification opens the
 * activity in intent2.
 */
package com.example.fileexplorer.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.os.Build
import android.text.format.DateUtils
import app.files.PrefsStore
import app.statussaver.StatusRepository
import com.example.fileexplorer.activity.WhatsappActivity
import androidx.core.app.NotificationCompat
import java.io.File
import java.util.Random

class WhatsappAlarmManager: BroadcastReceiver() {
    /**
     * Vibration pattern in milliseconds, alternating wait and vibrate: no delay, 300 on, no gap,
     * 300 on.
     */
    var vibrationPattern = longArrayOf(0, 300, 0, 300)
    /**
     * The same id is used to create the channel and to build the notification, so the two must
     * stay equal.
     */
    var channelId = "WhatsappStatusObserver"

    override fun onReceive(context: Context, intent: Intent) {

        val currentTime = System.currentTimeMillis()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26 on. Creating a channel again with an
        // existing id keeps that channel rather than adding another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId, "Your Notifications", NotificationManager.IMPORTANCE_MIN
            )
            // Configure the notification channel.
            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            notificationChannel.description = ""
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.setVibrationPattern(vibrationPattern)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.getNotificationChannel(channelId).canBypassDnd()
        }

        val intent2 = Intent(context, WhatsappActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the activity and clears the
        // activities above it in the task.
        intent2.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android releases. With request
        // code 0, the same PendingIntent is updated on each run.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // nextInt(1500) gives 0 to 1499, so the id falls in 6500 to 7999. Notifications from
        // different runs usually do not replace one another.
        val notificationId = Random().nextInt(1500) + 6500

        // The store's preferences, as MoreActivity fills them, when this process has not yet.
        PrefsStore.getInstance()!!.apply { if (prefs == null) prefs = context.getSharedPreferences("FILE_EXP_SDK", Context.MODE_PRIVATE) }
        try {
            // The saved count is used only if the saved timestamp is today. A missing timestamp
            // defaults to 0, which is not today, so the previous count becomes 0.
            val preWspFilesCount =  if(DateUtils.isToday(PrefsStore.getInstance()!!.prefs!!.getLong(StatusRepository.timestampKey, 0)))
                PrefsStore.getInstance()!!.prefs!!.getInt(StatusRepository.fileCountKey, 0)
            else 0
            // list() returns null when the directory is missing or unreadable. The resulting
            // exception is caught below, and no notification is posted.
            val wspFilesCount= File(StatusRepository.statusesDir).list().size

            val editor = PrefsStore.getInstance()!!.prefs!!.edit()
            // commit writes the timestamp synchronously before the new count is saved, so the next
            // run compares against this run.
            editor.putLong(StatusRepository.timestampKey, System.currentTimeMillis())
            editor.commit()
            PrefsStore.getInstance()!!.saveInt(StatusRepository.fileCountKey, wspFilesCount)

            // For example, if 4 files were saved earlier today and 7 exist now, the message
            // reports 3. On the first run of a day, all 7 are reported.
            val numberOfFiles = wspFilesCount - preWspFilesCount
            if (numberOfFiles > 0) {
                val builder = NotificationCompat.Builder(context, channelId)
                builder.setSmallIcon(2131231346)

                val contentTitle = "Whatsapp Status"
                builder.setContentTitle(contentTitle)

                val contentText = "${numberOfFiles} new files available!"
                builder.setContentText(contentText)

                builder.setContentIntent(pendingIntent)
                notificationManager.notify(notificationId, builder.build())
            }
        } catch (e: Exception) {
            // Failures are only logged. No notification is posted, and prefs may hold the
            // timestamp without the updated count.
            e.printStackTrace()
        }
    }
}
