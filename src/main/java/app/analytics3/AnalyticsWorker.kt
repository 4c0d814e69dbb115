package app.analytics3

import android.os.Handler
import android.os.HandlerThread

/**
 * The click-stream's handler threads. The thread named after AnalyticsManager takes the main
 * messages (store, sync), any other thread the upload messages; a thread for the file-based
 * AnalyticsManager serves that manager.
 */
class AnalyticsWorker(private val target: Any, name: String = "AnalyticsWorker") : HandlerThread(name) {

    var handler: Handler? = null

    override fun start() {
        super.start()
        // getLooper() waits until the thread's looper is ready, so the handler exists on return.
        handler = when {
            target is app.analytics.AnalyticsManager -> AnalyticsHandler(target, looper, 2)
            name == AnalyticsManager::class.java.simpleName ->
                AnalyticsHandler(target, looper, 0).also { AnalyticsManager.mainHandler = it }
            else -> AnalyticsHandler(target, looper, 1).also { AnalyticsManager.workHandler = it }
        }
    }
}
