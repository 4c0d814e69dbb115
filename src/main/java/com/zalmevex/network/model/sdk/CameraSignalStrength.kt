/*
 * Mutable holder for one camera's signal and status values; every field is nullable and starts
 * null, so anything never assigned reads as null.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class CameraSignalStrength {
    var wifiSignalStrength: Int? = null
    var status: Int? = null
    var deviceSerial: String? = null
    var deviceName: String? = null
    var model: String? = null
    var secondDeviceType: String? = null
    var alarmSoundMode: Int? = null
    var defence: Int? = null
    var offlineNotify: Int? = null
    var offlineTime: String? = null
    var isEncrypt: Int? = null
}
