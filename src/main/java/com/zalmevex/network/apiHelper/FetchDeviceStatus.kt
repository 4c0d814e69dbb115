/*
 * Queries status for one device, session and channel through api.ezService, then emits the single
 * returned model to the collector.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.DeviceResModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DeviceResModel>.fetchDeviceStatus(
    api: EzApiHelper,
    deviceId: String,
    sessionId: String,
    channel: Int
) {
    val response = api.ezService.getDeviceStatus(
        deviceId,
        sessionId,
        channel,
        "ezvizGetSDCardStatusAPI"
    )
    emit(response)
}
