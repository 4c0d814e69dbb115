package com.zalmevex.analytics

import events.AnalyticsEventSender
import io.sentry.internal.debugmeta.c_2
import kotlin.jvm.internal.Ref

internal suspend fun pageLoadEvents(pageNames: String, pageURL: String, time_info: Ref.ObjectRef<*>) {
    val appVersion     = AnalyticsTracker.appVersion
    val pageName       = pageNames
    val pageURL        = pageURL
    val siteDomain     = AnalyticsTracker.appVersion
    val appID          = AnalyticsTracker.appName
    // A null element becomes the text "null" through the string template.
    val netWorkDelay  = "${time_info.element}"
    // Despite its name, this holds the tracker's user id, sent as extraData17.
    val tealiumEventName = AnalyticsTracker.userId
    // create event Info
    val eventInfo = c_2(21)
    eventInfo.v(hashMapOf<String, Any?>(
            "extraData5" to "xsafe-page-load-logs",
            "extraData6" to 200,
            "extraData7" to appVersion,
            "extraData8" to appID,
            "extraData9" to pageName,
            "extraData10" to pageURL,
            "extraData11" to netWorkDelay,
            "extraData17" to tealiumEventName,
        ))
    // The sender's screen name is refreshed right before each send.
    AnalyticsEventSender.setScreenName(AnalyticsTracker.currentScreenName())
    AnalyticsEventSender.sendEvent(eventInfo.l())
}
