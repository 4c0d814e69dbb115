/*
 * Serializes a GraphicType with Gson and writes it under the NightVision_Model key via
 * setDeviceKeyValueBySerial, then emits the one reply model.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.EZBaseModel
import com.zalmevex.network.model.sdk.GraphicType
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

/*
 * This file sends the enableNightMode request for EzApiHelper and emits its response.
 */

private suspend fun FlowCollector<EZBaseModel>.emitEnableNightMode(
    enabled: Boolean,
    apiHelper: EzApiHelper,
    deviceSerial: String,
    cameraNo: Int,
    accessToken: String,
    modeValue: Int
) {
    val graphicType = GraphicType()
    // Both branches set graphicType to modeValue; only enabling also sets luminance 50 and
    // duration 20, otherwise those fields keep GraphicType's own defaults.
    val jsonObject = if (enabled) {
        graphicType.graphicType = modeValue
        graphicType.luminance = 50
        graphicType.duration = 20
        Gson().toJson(graphicType)
    } else {
        graphicType.graphicType = modeValue
        Gson().toJson(graphicType)
    }
    // The serial is sent as both deviceSerial and deviceId.
    val model = apiHelper.ezService.setDeviceKeyValueBySerial(
        deviceSerial = deviceSerial,
        cameraNo = cameraNo,
        accessToken = accessToken,
        deviceId = deviceSerial,
        key = "NightVision_Model",
        value = jsonObject,
        apiName = "ezvizEnableNightModeAPI"
    )
    emit(model)
}
