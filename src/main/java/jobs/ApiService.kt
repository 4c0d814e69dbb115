package jobs

import android.app.job.JobParameters
import android.app.job.JobService
import app.analytics.AnalyticsManager

/**
 * The click-stream job's work, run on its own thread: uploads the saved event file through the
 * file-based AnalyticsManager, which finishes the job. Without a manager there is nothing to send.
 */
class ApiService(val kind: Int, private val service: JobService, private val params: JobParameters) : Runnable {
    override fun run() {
        AnalyticsManager.instance?.uploadSavedEvents(service, params) ?: service.jobFinished(params, false)
    }
}
