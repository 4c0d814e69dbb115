/*
 * Holds one alarm as an immutable value with its name, picture URL, time, type, channel and device
 * serial; customerInfo, customerType and relationAlarms are untyped.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
data class Data(
    val alarmId: String,
    val alarmName: String,
    val alarmPicUrl: String,
    val alarmTime: Long,
    val alarmType: Int,
    val channelNo: Int,
    val customerInfo: Any,
    val customerType: Any,
    val delayTime: Int,
    val deviceSerial: String,
    val isChecked: Int,
    val isEncrypt: Int,
    val preTime: Int,
    val relationAlarms: List<Any>
)
