/*
 * Sends one time-log record under a fixed tag, holding the message, type, start, end and date
 * strings as given plus the tracker's user id.
 */
package com.zalmevex.analytics

import app.events.AnalyticsEventSender

internal fun logAppEventsTimeLogBody(
    message:String,
    type:String,
    screen:String?,
    startTime:String,
    endTime:String,
    date:String
) {
        // extraData6 is always the Int 200 here, and a null screen is stored as a null entry.
        val event = hashMapOf<String, Any?>(
                    "extraData5" to "xsafe-app-events-time-logs",
                    "extraData6" to 200,
                    "extraData7" to message,
                    "extraData8" to type,
                    "extraData9" to startTime,
                    "extraData10" to endTime,
                    "extraData11" to date,
                    "extraData12" to screen,
                    "extraData17" to AnalyticsTracker.userId
                )
        AnalyticsEventSender.setScreenName(AnalyticsTracker.getScreenName())
        AnalyticsEventSender.sendEvent(event)
}
