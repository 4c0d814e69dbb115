/*
 * Turns on peer-to-peer in the global SDK and turns off the SDK's own logging.
 */
package com.zalmevex.ezvizsdk

import com.videogo.openapi.EZGlobalSDK
import com.videogo.openapi.EZOpenSDK

fun enableP2pAndHideSdkLog() {
    EZGlobalSDK.enableP2P(true)
    EZOpenSDK.showSDKLog(false)
}
