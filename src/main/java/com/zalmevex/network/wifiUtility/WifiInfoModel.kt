/*
 * Value holding a network's nullable SSID, BSSID and password, Java-serializable.
 */
package com.zalmevex.network.wifiUtility

data class WifiInfoModel(
    val ssid: String?,
    val bssid: String?,
    val password: String?
) : java.io.Serializable
