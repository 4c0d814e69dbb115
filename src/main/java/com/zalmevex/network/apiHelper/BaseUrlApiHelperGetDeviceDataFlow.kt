/*
 * Wraps the device-labels request in a cold flow that emits its single response each time it is
 * collected.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.DevicesDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun BaseUrlApiHelper.getDeviceDataFlow(
    token: String,
    appVersion: Long,
    userId: String
): Flow<DevicesDataModel?> {
    return flow {
        // Here appVersion comes before the platform literal and userId after it; the order must
        // match getDevicesLabels.
        val response = apiService.getDevicesLabels(
            token, appVersion, "ANDROID", userId, "appLabelsAPI"
        )
        emit(response)
    }
}
