/*
 * Reads one key value for a device channel from api.ezService and emits the returned model once,
 * with the key fixed inside the function.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.ValueInfoBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ValueInfoBaseModel>.fetchHumanDetection(
    api: EzApiHelper,
    deviceId: String,
    channel: Int,
    sessionId: String
) {
    // This fixed key picks which value getDeviceKeyValue requests, so changing it changes what is
    // emitted.
    val alarmType = "Alarm_DetectHumanCar"
    // The arguments go in the order deviceId, channel, sessionId, unlike getDeviceStatus, which
    // takes sessionId before channel.
    val response = api.ezService.getDeviceKeyValue(
        deviceId,
        channel,
        sessionId,
        alarmType,
        "ezvizGetNotificationMotionAndPersonAPI"
    )
    emit(response)
}
