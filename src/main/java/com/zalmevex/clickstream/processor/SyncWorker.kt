/*
 * Runs as a WorkManager job that asks the analytics main handler to sync by posting a message with
 * what set to 2. If the job is stopped, it schedules sync work again through AnalyticsManager.
 */
package com.zalmevex.clickstream.processor

import android.content.Context
import android.os.Message
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.analytics3.AnalyticsManager
import com.zalmevex.clickstream.R

class SyncWorker(private val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        try {
            val message: Message = Message()
            message.what = 2
            // When mainHandler is null, nothing is sent but the job still reports success; failure
            // is returned only if building or sending throws.
            AnalyticsManager.mainHandler?.sendMessage(message)
        } catch (e: Exception) {
            return Result.failure()
        }
        return Result.success()
    }

    override fun onStopped() {
        super.onStopped()
        val exception =
            IllegalStateException(context.getString(R.string.analytics_request_stopped))
        try {
            // Any error while rescheduling is swallowed, so onStopped never throws back into
            // WorkManager.
            AnalyticsManager.scheduleSyncWork(context.applicationContext)
        } catch (ignored: Exception) {
        }
    }

}
