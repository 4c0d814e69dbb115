/*
 * Updates one device key-value setting by putting the caller's type into a Value object,
 * serializing it to JSON with Gson, and sending it under the fixed key through
 * ezService.setDeviceKeyValue.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.EZBaseModel
import com.zalmevex.network.model.sdk.Value
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal class SetHumanDetectionFlow(
    private val apiHolder: EzApiHelper,
    private val deviceSerial: String,
    private val channelNo: Int,
    private val from: String,
    private val type: Int
) {
    private val key = "Alarm_DetectHumanCar"

    suspend fun collect(collector: FlowCollector<EZBaseModel?>) {
        // Only type is set here, so every other Value field keeps its default in the JSON.
        val value = Value().apply { this.type = this@SetHumanDetectionFlow.type }

        val response = apiHolder.ezService.setDeviceKeyValue(
            deviceSerial, channelNo, from, key, Gson().toJson(value),"ezvizSetNotificationMotionAndPersonAPI"
        )
        collector.emit(response)
    }
}
