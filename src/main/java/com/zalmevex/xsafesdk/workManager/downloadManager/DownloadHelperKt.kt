/*
 * Builds the notification pieces for queued video downloads. One part is a channel from
 * VideoCompat, adjusted by its sound and vibration helpers and registered on Android O and later.
 * The other is an ongoing, low-priority "queued" notification whose tap sends a broadcast to
 * SDKDownloadReceiver. The notification uses SUMMARY_CHANNEL as its channel id and GROUP_DOWNLOAD
 * as its group.
 */
@file:JvmName("DownloadHelperKt")

package com.zalmevex.xsafesdk.workManager.downloadManager

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.receiver.SDKDownloadReceiver
import com.zalmevex.xsafesdk.utils.videoUtility.VideoCompat
import com.zalmevex.xsafesdk.workManager.GROUP_DOWNLOAD
import com.zalmevex.xsafesdk.workManager.SUMMARY_CHANNEL
import com.zalmevex.xsafesdk.workManager.flagImmutable

internal fun initNotification(context: Context) {
    /// initialize notification channel
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Notification channels exist only from API 26. Creating a channel that already exists is
        // allowed and keeps the user's settings for it.
        val channel = VideoCompat.createDownloadChannel()
        VideoCompat.removeSound(channel)
        VideoCompat.disableVibration(channel)
        ContextCompat.getSystemService(context, NotificationManager::class.java)
            ?.createNotificationChannel(channel)
    }
}

/**
 * Ongoing with auto-cancel off, the notification stays until code cancels its id. setWhen shows
 * ntfTime instead of the time it was posted.
 */
internal fun queueNotification(todayVideo: TodayVideo, applicationContext: Context) =
    NotificationCompat.Builder(applicationContext, SUMMARY_CHANNEL)
        .setSmallIcon(R.drawable.ic_queue)
        .setContentTitle(applicationContext.getString(R.string.video_queued))
        .setPriority(NotificationCompat.PRIORITY_LOW)
        .setOngoing(true)
        .setWhen(todayVideo.ntfTime)
        .setContentText("${todayVideo.timeStamp}.mov")
        .setColor(ContextCompat.getColor(applicationContext, R.color.color_logo_red))
        .setAutoCancel(false)
        .setGroup(GROUP_DOWNLOAD)
        .setContentIntent(queueNotificationIntent(applicationContext))
        .build()

/**
 * No video is passed, so the DOWNLOAD_PATH extra holds the empty name.
 */
private fun queueNotificationIntent(context: Context) = pendingIntent(context, "QUEUE")

private fun pendingIntent(
    context: Context,
    action: String,
    todayVideo: TodayVideo? = null,
    flags: Int = flagImmutable
): PendingIntent {
    val intent = Intent(context, SDKDownloadReceiver::class.java)
    intent.action = action
    intent.putExtra("DOWNLOAD_PATH", DownloadHelper.getFileName(todayVideo))
    // Request code 0 with the same action makes every queue intent resolve to one PendingIntent.
    // FLAG_UPDATE_CURRENT replaces its extras on each call.
    return PendingIntent.getBroadcast(context, 0, intent, flags)
}
