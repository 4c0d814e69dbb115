/*
 * Fire-and-forget entry points for analytics logging: each public function starts a coroutine in
 * one shared module-level scope and forwards its arguments to a matching body function. Callers
 * return at once and get no result or error back. Because the IO pool runs jobs on several
 * threads, two calls made one after the other are not guaranteed to be logged in that order.
 */
package com.zalmevex.analytics

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

// Background scope; a failing log job does not cancel the others
private val scope = CoroutineScope(ioDispatcher + SupervisorJob())
/**
 * Returns as soon as the job is queued. The optional fields default to null and are forwarded
 * unchanged, so the body decides how a missing value is logged.
 */
fun logAppEvents(
    errorcode: Int,
    message: String,
    type: String,
    packageName: String? = null,
    appVersion: Int? = null,
    androidVersionCode: Int? = null,
    deviceVersion: String? = null,
    appDataTime: Int? = null
) {
    // The scope is already bound to the IO dispatcher, so naming it again here does not change
    // where the job runs.
    scope.launch(ioDispatcher) {
        // Log events in background thread
        logAppEventsBody(
            errorcode,
            message,
            type,
            packageName,
            appVersion,
            androidVersionCode,
            deviceVersion,
            appDataTime
        )
    }
}

fun logAppEventsTimeLog(
    message: String,
    type: String,
    ExitTime: String?,
    startTime: String,
    endTime: String,
    date: String
) {
    scope.launch(ioDispatcher) {
        // Log events in background thread
        logAppEventsTimeLogBody(
            message,
            type,
            ExitTime,
            startTime,
            endTime,
            date
        )
    }
}


fun logNotificationCount(
    deliveredCount: String,
    openedCount: String,
    offlineCount: String,
    lastDate: String,
    todayDate: String,
    failedCount: String
) {
    scope.launch(ioDispatcher) {
        // Log events in background thread
        logNotificationCountBody(
            deliveredCount,
            openedCount,
            offlineCount,
            lastDate,
            todayDate,
            failedCount
        )
    }
}

fun logNotificationEvent(
    timestamp: Long,
    deviceSerial: String,
    message: String
) {
    // The body takes the serial first and the timestamp second, so the arguments are passed in the
    // body's positional order rather than this function's parameter order.
    scope.launch(ioDispatcher) {
        // Log events in background thread
        logNotificationEventBody(
            deviceSerial, timestamp, message
        )
    }

}

fun logPingTime(
    serialNo: String, url: String, startTime: Long, endTime: Long, screenName: String,
    tag: String
) {
    scope.launch(ioDispatcher) {
        // Log events in background thread
        logPingTimeBody(
            serialNo, url, endTime, startTime, screenName, tag
        )
    }
}

fun logPlayTime(status: Int, startTime: Long, endTime: Long, type: String, serialNo: String) {
    scope.launch(ioDispatcher) {
        // Log events in background thread
        logPlayTimeBody(
            type, status, serialNo, endTime, startTime
        )
    }
}
