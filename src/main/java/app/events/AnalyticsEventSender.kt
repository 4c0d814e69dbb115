package app.events

import app.analytics3.AnalyticsManager

/**
 * Front of the click-stream: each event goes out with the device id (p41) and the current screen
 * (currentPageName).
 */
object AnalyticsEventSender {
    @JvmField
    var uniqueId: String? = null
    private var screenName: String? = null

    fun setScreenName(name: String?) {
        screenName = name
    }

    fun sendEvent(map: HashMap<String, Any?>) {
        map["p41"] = uniqueId
        map["currentPageName"] = screenName
        AnalyticsManager.sendEvent(map)
    }
}
