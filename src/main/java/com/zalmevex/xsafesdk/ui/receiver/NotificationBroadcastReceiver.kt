/*
 * Handles taps on notification actions: every non-null action first cancels the notification with
 * id 1, then DOWNLOAD, SHARE, RENEW or SEE_VIDEO is routed to a handler that deep-links into the
 * videos or subscription-plan screen. SEE_VIDEO also records the open in the DataStore on a
 * background coroutine before navigating, counting every open and logging an analytics event only
 * when the stored last-open time fails the isToday check.
 */
package com.zalmevex.xsafesdk.ui.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmevex.analytics.logNotificationEvent
import com.zalmevex.database.dataStore.UserPreferencesKeys
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.utils.createDeepLink
import com.zalmevex.xsafesdk.utils.isToday
import app.data.DataStoreProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Calendar

class NotificationBroadcastReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.action?.let { action ->
            dismissNotification(context)
            when (action) {
                "DOWNLOAD" -> {
                    context?.apply {
                        handleDownloadVideo(this)
                    }
                }

                "SHARE" -> {
                    context?.apply {
                        handleShareVideo(this)
                    }
                }

                "RENEW" -> {
                    context?.apply {
                        handleRenewAction(this)
                    }
                }

                "SEE_VIDEO" -> {
                    context?.apply {
                        handleNotificationOpen(this, intent)
                        handleSeeVideo(this)
                    }
                }
            }
        } ?: return
    }

    private fun dismissNotification(context: Context?) {
        // A null context, or a service that is not a NotificationManager, makes the as? cast yield
        // null, and the cancel is skipped.
        val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        manager?.cancel(1)
    }

    private fun handleDownloadVideo(context: Context) {
    }

    private fun handleShareVideo(context: Context) {
        context.createDeepLink(R.id.videosFragment)
    }

    private fun handleRenewAction(context: Context) {
        context.createDeepLink(R.id.subscriptionPlanFragment)
    }

    private fun handleSeeVideo(context: Context) {
        val args = Bundle()
        args.putBoolean("DIRECT_LAUNCH", true)
        context.createDeepLink(R.id.videosFragment, args)
    }
    private fun handleNotificationOpen(context: Context, intent: Intent?) {
        val dataStore = DataStoreProvider.createDataStore(context)
        val serialNo = intent?.getStringExtra("CAMERA_SERIAL_NUMBER") ?: ""
        // The DataStore work is launched on a new IO scope, so onReceive returns without waiting
        // for it to finish.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch(Dispatchers.IO) {
            val notificationOpenedTime = dataStore.getPreference(
                UserPreferencesKeys.notificationOpenedKey, 0L
            )
            // The count grows on every open, while the timestamp and the event below change only
            // when isToday rejects the stored time.
            dataStore.incrementNotificationsOpenedCount()
            if (!notificationOpenedTime.isToday) {
                val currentTime = Calendar.getInstance().timeInMillis
                dataStore.savePreference(
                    UserPreferencesKeys.notificationOpenedKey,
                    currentTime
                )
                // The serial comes from the CAMERA_SERIAL_NUMBER extra, or is an empty string when
                // the intent lacks it.
                logNotificationEvent(
                    currentTime,
                    serialNo,
                    "Notification opened"
                )
            }
        }
    }
}
