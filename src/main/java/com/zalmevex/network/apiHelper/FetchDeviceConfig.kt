/*
 * Fetches the switch status list for one device and session through api.ezService and emits that
 * one result as the device config model.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.DeviceConfigResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DeviceConfigResponseModel>.fetchDeviceConfig(
    api: EzApiHelper,
    deviceId: String,
    sessionId: String
) {
    val response = api.ezService.getSwitchStatusList(
        deviceId,
        sessionId,
        "ezvizGetDeviceConfigAPI"
    )
    emit(response)
}
