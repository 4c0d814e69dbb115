/*
 * Coordinates the analytics pipeline through process-wide static state: two handlers, a
 * pending-message counter, collected device information and a sync delay. Producers call sendEvent
 * or checkDailySync, which post to mainHandler, while enqueueMessage feeds workHandler and caps it
 * at 20 outstanding messages. flushEvents drains the stored event table through uploadBatch, which
 * sends a batch of JSON and deletes the uploaded rows only after a 200 response. scheduleSyncWork
 * queues a single network-bound SyncWorker whose delay comes from syncDelayMinutes.
 */
package app.analytics3

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.analytics.DeviceIdProvider
import app.analytics.DeviceIdProvider2
import app.analytics2.AnalyticsRepository
import app.core.ContextHolder
import app.util.CommonUtils2
import com.zalmevex.clickstream.processor.SyncWorker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import app.analytics.DeviceInfo

class AnalyticsManager {

    /**
     * Increments the pending count and hands the message to the worker handler.
     * Drops the message when 20 are already pending.
     */
    fun enqueueMessage(msg: Message) {
        // The check and the increment are two separate steps, so concurrent callers can briefly
        // push the count past 20.
        if (pendingCount.get() >= 20) return
        pendingCount.incrementAndGet()
        // When sendMessage returns false the slot is given back; the handler that processes the
        // message releases it otherwise.
        workHandler?.sendMessage(msg)?.let { success ->
            if (!success && pendingCount.get() > 0) pendingCount.decrementAndGet()
        }
    }

    companion object {

        /**
         * Not set anywhere here; until it is assigned, sendEvent and checkDailySync drop their
         * messages silently.
         */
        @JvmField
        var mainHandler: Handler? = null

        @JvmField
        var workHandler: Handler? = null

        @JvmField
        var deviceInfo: DeviceInfo? = null

        @JvmField
        var pendingParams: Map<String, String>? = null

        @JvmField
        val instance = AnalyticsManager()

        @JvmField
        val pendingCount = AtomicInteger()

        /**
         * Held as a string and parsed with toLong in scheduleSyncWork, so a non-numeric value
         * throws there.
         */
        @JvmField
        var syncDelayMinutes = "15"

        @JvmStatic
        fun flushEvents(context: Context, fromDailySync: Boolean) {
            // Counts consecutive failed batches; reaching 10 stops both the loop and the final
            // partial upload.
            var attempt = 0
            try {
                // Upload in batches of 20; a successful batch resets the attempt counter
                while (attempt < 10 && AnalyticsRepository.getEntityCount(context) > 20) {
                    // Worked example: 45 stored rows upload 20 and then 20, leaving 5 and ending
                    // the loop; a daily sync then uploads those 5, otherwise they stay because 5
                    // is not more than 10.
                    if (uploadBatch(context, 20)) {
                        attempt = 0
                    } else {
                        attempt++
                    }
                }
                if (attempt < 10) {
                    if (fromDailySync) {
                        uploadBatch(context, AnalyticsRepository.getEntityCount(context))
                    } else if (AnalyticsRepository.getEntityCount(context) > 10) {
                        uploadBatch(context, 10)
                    }
                }
            } catch (e: Exception) {
            }
        }

        // ── Device Info ────────────────────────────────────────────────────────────
        @JvmStatic
        fun collectDeviceInfo(context: Context) {
            val info = DeviceInfo()

            info.deviceName = Build.MODEL

            val metrics: DisplayMetrics = context.getResources().getDisplayMetrics()
            info.height = metrics.heightPixels
            info.width = metrics.widthPixels

            val display = Build.DISPLAY

            var androidVersion: String = ""
            // The first VERSION_CODES field whose value equals SDK_INT names the release, for
            // example TIRAMISU for 33; with no match osName stays empty.
            for (field in Build.VERSION_CODES::class.java.getFields()) {
                var fieldValue = -1
                try {
                    // The fields are static, so the object passed to getInt is ignored.
                    fieldValue = field.getInt(Any())
                } catch (ignored: IllegalArgumentException) {
                } catch (ignored: IllegalAccessException) {
                } catch (ignored: NullPointerException) {
                }
                if (fieldValue == Build.VERSION.SDK_INT) {
                    androidVersion = field.getName()
                    break
                }
            }
            info.osName = androidVersion.toString()
            info.os = "android"
            info.osVersion = Build.VERSION.RELEASE
            info.visitorId = DeviceIdProvider.getUniqueDeviceId(context)
            val language = Locale.getDefault().getLanguage()
            info.timeZone = TimeZone.getDefault().getID()
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val carrierName = manager.getSimOperatorName()

            try {
                val pInfo: PackageInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                info.appVersion = pInfo.versionName
                info.buildNumber =
                    if (Build.VERSION.SDK_INT >= 28) {
                        // The long version code is truncated to Int.
                        pInfo.getLongVersionCode().toInt()
                    } else {
                        pInfo.versionCode
                    }
            } catch (e: PackageManager.NameNotFoundException) {
            }

            // Replaced as one finished object, so readers never see a partly filled DeviceInfo.
            deviceInfo = info
        }

        @JvmStatic
        fun scheduleSyncWork(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val work = OneTimeWorkRequest.Builder(SyncWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(syncDelayMinutes.toLong(), TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, syncDelayMinutes.toLong(), TimeUnit.MINUTES)
                .build()

            // REPLACE cancels any queued SyncWorker, so every call restarts the delay, 15 minutes
            // by default.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "SyncWorker",
                    ExistingWorkPolicy.REPLACE,
                    work
                )
        }

        @JvmStatic
        fun uploadBatch(context: Context?, count: Int): Boolean {
            // A count of 0 reports success without touching the database or the network.
            if (count == 0) return true
            return try {
                // The batch is read under a lock on AnalyticsRepository; the network call happens
                // after the lock is released.
                val json = synchronized(AnalyticsRepository) {
                    context?.let {
                        AnalyticsRepository.getDatabase(it).analyticsDao().getJsonBatch(count)
                    }
                }

                json?.let {
                    val response = CommonUtils2.sendJsons(it)
                    if (response != null && response.code() == 200) {
                        // Rows are deleted only after a 200 response, so a failed send leaves them
                        // for the next attempt.
                        AnalyticsRepository.deleteById(context, count)
                        true
                    } else false
                } ?: run {
                    false
                }
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun checkDailySync(context: Context) {
            val prefs =
                context.applicationContext.getSharedPreferences("airtel_analytics_v2", Context.MODE_PRIVATE)
            val lastSyncDate =
                prefs.getString("last_sync_date", null)
            // Uses the same dd-MM-yyyy pattern as the stored value, so the string comparison
            // matches on the same calendar day.
            val currentDate = try {
                SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // A missing stored date compares as different, so the very first check always posts
            // the sync message.
            if (currentDate != lastSyncDate) {
                val message = Message()
                message.what = 1
                mainHandler?.sendMessage(message)
            }
        }

        //-------------------------|| Producer ||-------------------------//
        @JvmStatic
        fun sendEvent(map: HashMap<String, Any?>) {
            val message = Message()
            val bundle = Bundle()
            // Attach the current sid to the event attributes
            var sid: String? = null
            // sid stays null when no context is held or no instance comes back, and the null is
            // still put into the map.
            ContextHolder.context?.let { ref ->
                val retrieved =
                    DeviceIdProvider2.Companion.getInstance(ref)
                sid = retrieved?.getSid()
            }
            // The caller's map is changed in place and then serialized into the bundle.
            map.put("sid", sid)

            bundle.putSerializable("map", map)
            message.what = 4
            message.setData(bundle)
            mainHandler?.sendMessage(message)
        }
    }
}
