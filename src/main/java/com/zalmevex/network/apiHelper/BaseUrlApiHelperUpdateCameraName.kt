/*
 * Renames a camera through apiService.updateDeviceName and emits the response into the caller's
 * flow collector.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.UpdateCamNameRequestModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun BaseUrlApiHelper.emitUpdateCameraName(
    flow: FlowCollector<BaseResponseModel>,
    accessToken: String,
    timestamp: Long,
    deviceId: String,
    deviceType: String,
    ptzDeviceName: String,
    ptzLocationName: String,
    request: UpdateCamNameRequestModel
) {
    // The device type and the PTZ device and location names are passed as separate arguments
    // before the request body, after the token, "ANDROID", timestamp and device id.
    flow.emit(
        apiService.updateDeviceName(
            accessToken,
            "ANDROID",
            timestamp,
            deviceId,
            deviceType,
            ptzDeviceName,
            ptzLocationName,
            request,
            "updateCameraNameAPI"
        )
    )
}
