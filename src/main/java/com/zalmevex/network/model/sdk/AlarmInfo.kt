package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

/**
 * One camera alarm as the vendor SDK lists it (JSON of its alarm info). time is not in the JSON:
 * callers set it from alarmStartTime ("yyyy-MM-dd HH:mm:ss").
 */
@Keep
class AlarmInfo {
    var alarmId: String? = null
    var deviceSerial: String? = null
    var cameraNo: Int = 0
    var alarmStartTime: String? = null
    var isUnRead: Boolean = false
    var time: Long = 0L
}
