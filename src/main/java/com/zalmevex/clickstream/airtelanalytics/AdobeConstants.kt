/*
 * Analytics constants: three Adobe event kinds and eight journey steps, each step pairing a short
 * event string with a state number running 1 to 8 in declaration order.
 */
package com.zalmevex.clickstream.airtelanalytics

object AdobeConstants {

    enum class AdobeEventTypes {
        ADOBE_TILE_CLICK,
        ADOBE_TOP_BANNER,
        ADOBE_HERO_BANNER
    }

    enum class JourneyConstants(var eventName:String, var state:Int) {
        BUY_RAIL_CLICK("click",1),
        APPNAVIGATOR("appnav",2),
        WEBVIEW_ACTIVITY_STARTED("act_start",3),
        WEBVIEW_FRAGMENT_STARTED("frag_start",4),
        WEBVIEW_URL_LOAD_STARTED("load_start",5),
        WEBVIEW_URL_LOAD_FINISHED("load_finish",6),
        WEBVIEW_URL_LOAD_ERROR("load_error",7),
        WEBVIEW_ACTIVITY_STOP("act_stop",8)

    }
}
