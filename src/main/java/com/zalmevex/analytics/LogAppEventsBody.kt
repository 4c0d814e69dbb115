/*
 * Builds one app-log record under keys extraData5 to extraData17, tagged by the fixed string in
 * extraData5 and stamped with AnalyticsTracker's user id. It sets the sender's screen name and
 * then sends the record through AnalyticsEventSender.
 */
package com.zalmevex.analytics

import app.events.AnalyticsEventSender

internal fun logAppEventsBody(
    serialNo: Int,
    message: String,
    type: String,
    backtrace: String?,
    batterPercentage: Int?,
    isNetworkIssue: Int?,
    geoLocation: String?,
    serviceTimeTaken: Int?,
) {
        // Nullable arguments are stored as null entries rather than left out, and because HashMap
        // keeps no key order, placing extraData13 before extraData12 changes nothing.
        val event = hashMapOf<String, Any?>(
                    "extraData5" to "xsafe-app-logs",
                    "extraData6" to serialNo,
                    "extraData7" to message,
                    "extraData8" to type,
                    "extraData9" to backtrace,
                    "extraData10" to batterPercentage,
                    "extraData11" to isNetworkIssue,
                    "extraData13" to geoLocation,
                    "extraData12" to serviceTimeTaken,
                    "extraData17" to AnalyticsTracker.userId
                )
        AnalyticsEventSender.setScreenName(AnalyticsTracker.getScreenName())
        AnalyticsEventSender.sendEvent(event)
}
