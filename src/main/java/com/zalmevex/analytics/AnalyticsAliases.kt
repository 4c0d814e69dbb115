package com.zalmevex.analytics

// The tracker and the log functions under the names the screens and view models import.

typealias AnalyticsTrackerUtil = AnalyticsTracker

object NotificationAnalytics {
    fun logNotificationsCount(
        deliveredCount: String,
        openedCount: String,
        offlineCount: String,
        lastDate: String,
        todayDate: String,
        failedCount: String
    ) = logNotificationCount(deliveredCount, openedCount, offlineCount, lastDate, todayDate, failedCount)

    fun logNotificationEvent(timestamp: Long, deviceSerial: String, message: String) =
        com.zalmevex.analytics.logNotificationEvent(timestamp, deviceSerial, message)
}

object SDKLoggerManager {
    fun logAppEvents(errorcode: Int, message: String, type: String, packageName: String? = null, appVersion: Int? = null) =
        com.zalmevex.analytics.logAppEvents(errorcode, message, type, packageName, appVersion)

    /** videoType is the play status, data the load start. */
    fun logPlayTime(videoType: Int, data: Long, endTime: Long, type: String, serialNo: String) =
        com.zalmevex.analytics.logPlayTime(videoType, data, endTime, type, serialNo)
}

object ClickTracker {
    fun logClick(errorcode: Int, message: String, type: String, packageName: String? = null) =
        logAppEvents(errorcode, message, type, packageName)
}

/** logAppEvents with the Wi-Fi strength and network tier the camera view model passes. */
fun logAppEventsWithDefaults(
    errorcode: Int,
    message: String,
    type: String,
    packageName: String? = null,
    appVersion: Int? = null,
    androidVersionCode: Int? = null,
    netTier: Int? = null
) = logAppEvents(errorcode, message, type, packageName, appVersion, androidVersionCode, null, netTier)
