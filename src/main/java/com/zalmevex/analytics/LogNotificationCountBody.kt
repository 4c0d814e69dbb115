/*
 * Sends the delivered, opened, offline and failed notification counts with two date strings as one
 * record, passing every value through as a string without parsing.
 */
package com.zalmevex.analytics

import app.events.AnalyticsEventSender

internal fun logNotificationCountBody(
    deliveredCount:String,
    openedCount:String,
    offlineCount:String,
    lastDate:String,
    todayDate:String,
    failedCount:String
) {
        // todayDate goes to extraData10 and lastDate to extraData11, the reverse of their
        // parameter order.
        val event = hashMapOf<String, Any?>(
                    "extraData5" to "xsafe-notifications-count-logs",
                    "extraData6" to deliveredCount,
                    "extraData7" to openedCount,
                    "extraData8" to offlineCount,
                    "extraData9" to failedCount,
                    "extraData11" to lastDate,
                    "extraData10" to todayDate,
                    "extraData17" to AnalyticsTracker.userId
                )
        // Like every body here, it sets the screen name before calling sendEvent.
        AnalyticsEventSender.setScreenName(AnalyticsTracker.getScreenName())
        AnalyticsEventSender.sendEvent(event)
}
