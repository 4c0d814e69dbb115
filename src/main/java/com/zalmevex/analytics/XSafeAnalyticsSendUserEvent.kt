/*
 * Sends a user interaction event. Its nine nullable arguments and tracker state are packed into a
 * map keyed extraData5 to extraData17, and the tracker's screen name is set on the sender first.
 * Null arguments stay in the map as null values.
 */
package com.zalmevex.analytics

import app.events.AnalyticsEventSender

internal suspend fun sendUserEvent(
    name: String?,
    section: String?,
    category: String?,
    label: String?,
    screen: String?,
    referrer: String?,
    source: String?,
    value: String?,
    target: String?) {
    // These read the tracker's state at call time, so each event reflects the tracker's values
    // when it is sent.
    val screenName = AnalyticsTracker.screenName
    val siteDomain = AnalyticsTracker.appVersion
    val appID = AnalyticsTracker.appName
    val tealiumEventName = AnalyticsTracker.userId
    // create event Info
    // extraData10 carries the caller's screen, extraData12 the tracker's; extraData5 tags these as
    // GA logs rather than page-load logs.
    val eventInfo = hashMapOf<String, Any?>(
                "extraData5" to "xsafe-ga-logs",
                "extraData6" to name,
                "extraData7" to section,
                "extraData8" to category,
                "extraData9" to label,
                "extraData10" to screen,
                "extraData11" to referrer,
                "extraData12" to screenName,
                "extraData13" to source,
                "extraData14" to value,
                "extraData15" to target,
                "extraData16" to appID,
                "extraData17" to tealiumEventName
            )
    // The sender gets the screen name before sendEvent, so this event is sent after the name is
    // updated.
    AnalyticsEventSender.setScreenName(AnalyticsTracker.getScreenName())
    AnalyticsEventSender.sendEvent(eventInfo)
}
