/*
 * Prepares click-stream analytics for a context and device id. Preferences are set up and the id
 * stored on the event sender, then two named loggers are fetched and the sync interval is set.
 * Workers are started, device info is collected, the daily sync is checked, the application
 * context is stored and sync work is scheduled.
 */
package com.zalmevex.analytics

import app.analytics3.AnalyticsManager
import app.analytics3.AnalyticsWorker
import android.content.Context
import app.core.ContextHolder
import app.events.AnalyticsEventSender
import java.util.logging.Logger
import app.storage.PrefUtils

internal suspend fun initClickStreamEvents(context: Context, uniqueID: String) {
    PrefUtils.initialize(context)
    AnalyticsEventSender.uniqueId = uniqueID

    if (context != null) {
        // Initialize BreadCrumLogger
        try {
            val tag = "BreadCrumLogger"
            Logger.getLogger(tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Initialize CrashLogger
        try {
            var tag = "CrashLogger"
            Logger.getLogger(tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Bulk sync interval
        AnalyticsManager.syncDelayMinutes = "15"

        // Start workers and run the remaining setup; any failure skips the rest silently
        try {
            // Two workers start, the first given the manager's simple class name as an extra
            // argument.
            AnalyticsWorker(context, AnalyticsManager::class.java.simpleName).start()
            AnalyticsWorker(context).start()
            AnalyticsManager.collectDeviceInfo(context)
            AnalyticsManager.checkDailySync(context)
            ContextHolder.context = context.applicationContext
            AnalyticsManager.scheduleSyncWork(context)
        } catch (e: Exception) {
        }
    }

    // This runs outside the try, so it runs even if a step above throws; after a clean run it is
    // scheduled a second time.
    AnalyticsManager.scheduleSyncWork(context)
}
