/*
 * Sends one load-time record for a play request, using type to pick a live-feed tag or a playback
 * tag. Both records carry the same fields, with type itself in extraData7, the HTTP code in
 * extraData8 and the current screen in extraData10.
 */
package com.zalmevex.analytics

import app.events.AnalyticsEventSender

internal fun logPlayTimeBody(
    type:String,
    httpCode:Int,
    serialNo:String,
    timeTaken:Long,
    playTime:Long
) {
    // Exact, case-sensitive match: only "liveFeedPlayLoadTime" takes the live-feed tag, and every
    // other type, including an empty one, falls to the playback branch.
    if(type=="liveFeedPlayLoadTime"){
        // timeTaken 3200 and playTime 2900 give 300 in extraData9.
        val pingTime = timeTaken - playTime
        val event = hashMapOf<String, Any?>(
                    "extraData5" to "xsafe-livefeed-loadTime-logs",
                    "extraData8" to httpCode,
                    "extraData6" to serialNo,
                    "extraData7" to type,
                    "extraData9" to pingTime,
                    "extraData10" to AnalyticsTracker.getScreenName(),
                    "extraData17" to AnalyticsTracker.userId
                )
        AnalyticsEventSender.setScreenName(AnalyticsTracker.getScreenName())
        AnalyticsEventSender.sendEvent(event)
    }else{
        // Uses the same computation and keys as the branch above apart from the tag, so any field
        // change has to be made in both branches.
        val pingTime = timeTaken - playTime
        val event = hashMapOf<String, Any?>(
                    "extraData5" to "xsafe-playback-loadTime-logs",
                    "extraData8" to httpCode,
                    "extraData6" to serialNo,
                    "extraData7" to type,
                    "extraData9" to pingTime,
                    "extraData10" to AnalyticsTracker.getScreenName(),
                    "extraData17" to AnalyticsTracker.userId
                )
        AnalyticsEventSender.setScreenName(AnalyticsTracker.getScreenName())
        AnalyticsEventSender.sendEvent(event)
    }
}
