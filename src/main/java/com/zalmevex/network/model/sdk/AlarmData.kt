/*
 * Describes one alarm for a device serial and channel, with a Long alarm time, a picture URL, a
 * name and id, and integer flags for encryption, check and recording state.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class AlarmData {
    var preTime: Int? = null
    var isEncrypt: Int? = null
    var isChecked: Int? = null
    var alarmPicUrl: String? = null
    var channelNo: Int? = null
    var alarmType: Int? = null
    var alarmTime: Long? = null
    var alarmName: String? = null
    var alarmId: String? = null
    var deviceSerial: String? = null
    var recState: Int? = null
    var delayTime: Int? = null
    /**
     * These two fields and relationAlarms are untyped, so callers must cast their contents.
     */
    var customerType: Any? = null
    var customerInfo: Any? = null
    var relationAlarms: List<Any>? = null
}
