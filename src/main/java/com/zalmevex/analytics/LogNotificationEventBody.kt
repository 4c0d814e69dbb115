/*
 * Sends one notification-log record that pairs a device serial and a message with a duration,
 * under a fixed tag.
 */
package com.zalmevex.analytics

import app.events.AnalyticsEventSender

internal fun logNotificationEventBody(
    deviceSerial:String,
    timeTaken:Long,
    message:String,
) {
        // extraData6 holds the String "200" here, while the time-log body stores the Int 200, and
        // timeTaken stays a Long.
        val event = hashMapOf<String, Any?>(
                    "extraData5" to "xsafe-notification_logs",
                    "extraData6" to "200",
                    "extraData7" to deviceSerial,
                    "extraData8" to message,
                    "extraData9" to timeTaken,
                    "extraData17" to AnalyticsTracker.userId
                )
        AnalyticsEventSender.setScreenName(AnalyticsTracker.getScreenName())
        AnalyticsEventSender.sendEvent(event)
}
