/*
 * Builds a page-load event from the page name, URL, timing and tracker state, then sends it with
 * the tracker's current screen name.
 */
package com.zalmevex.analytics

import app.events.AnalyticsEventSender

internal suspend fun pageLoadEvents(pageNames: String, pageURL: String, time_info: Long?) {
    val appVersion     = AnalyticsTracker.appVersion
    val pageName       = pageNames
    val pageURL        = pageURL
    val siteDomain     = AnalyticsTracker.appVersion
    val appID          = AnalyticsTracker.appName
    // The string template keeps a null time_info as the text "null"; a value of 350 becomes "350".
    val netWorkDelay  = "${time_info}"
    val tealiumEventName = AnalyticsTracker.userId
    // create event Info
    val eventInfo = hashMapOf<String, Any?>(
            "extraData5" to "xsafe-page-load-logs",
            "extraData6" to 200,
            "extraData7" to appVersion,
            "extraData8" to appID,
            "extraData9" to pageName,
            "extraData10" to pageURL,
            "extraData11" to netWorkDelay,
            "extraData17" to tealiumEventName,
        )
    AnalyticsEventSender.setScreenName(AnalyticsTracker.getScreenName())
    AnalyticsEventSender.sendEvent(eventInfo)
}
