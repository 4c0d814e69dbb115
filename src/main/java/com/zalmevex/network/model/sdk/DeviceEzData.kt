/*
 * Device record with its camera list; status defaults to 1 and the other counters and flags to 0,
 * so an unset field reads as those numbers rather than null.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class DeviceEzData {
    var deviceSerial: String? = null
    var category: String? = null
    var deviceType: String? = null
    var deviceCover: String? = null
    var status = 1
    var isEncrypt = 0
    var alarmSoundMode = 0
    var offlineNotify = 0
    var defence = 0
    var deviceName: String? = null
    var deviceVersion: String? = null
    var addTime: Long = 0
    var cameraNum = 0
    var supportExtShort: String? = null
    var supportChannelNumbs = 0
    var detectorNum = 0
    var cameraInfo: List<DeviceInfo>? = null
}
