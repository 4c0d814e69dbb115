/*
 * Keeps a device id and code together with optional Wi-Fi SSID and password.
 */
package com.zalmevex.ezvizsdk.model

data class EzModel(
    var deviceId: String,
    var deviceCode: String,
    var wifiSSID: String?,
    var wifiPass: String?
)
