/*
 * Sends one ping-timing record that holds the URL, a serial number, a caller tag, two screen names
 * and the difference between two times.
 */
package com.zalmevex.analytics

import app.events.AnalyticsEventSender

internal fun logPingTimeBody(
    serialNo:String,
    url:String,
    timeTaken:Long,
    playTime:Long,
    playScreenName:String,
    tag:String
) {
    // timeTaken 5000 and playTime 4200 give 800, and the value turns negative when playTime is
    // larger.
    val pingTime = timeTaken - playTime
        // extraData10 holds the tracker's current screen at send time, while extraData11 holds the
        // playScreenName the caller passes.
        val event = hashMapOf<String, Any?>(
                    "extraData5" to "xsafe-ping-loadTime-logs",
                    "extraData6" to serialNo,
                    "extraData8" to url,
                    "extraData9" to pingTime,
                    "extraData7" to "pingLoadTime",
                    "extraData10" to AnalyticsTracker.getScreenName(),
                    "extraData11" to playScreenName,
                    "extraData12" to tag,
                    "extraData17" to AnalyticsTracker.userId
                )
        AnalyticsEventSender.setScreenName(AnalyticsTracker.getScreenName())
        AnalyticsEventSender.sendEvent(event)
}
