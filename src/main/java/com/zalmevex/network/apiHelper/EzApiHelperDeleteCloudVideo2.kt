/*
 * Forwards the caller's serial, token, time window and camera unchanged to
 * ezService.manageCloudVideo inside a FlowCollector extension, then emits the one returned model.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.EZBaseModel
import kotlinx.coroutines.flow.FlowCollector

/*
 * This file sends the deleteCloudVideo request for EzApiHelper and emits its response.
 */

private suspend fun FlowCollector<EZBaseModel>.emitDeleteCloudVideo(
    apiHelper: EzApiHelper,
    deviceSerial: String,
    token: String,
    startTime: Long,
    endTime: Long,
    cameraNo: Int
) {
    // operationType is hard-coded to 2, so callers cannot choose another value.
    val model = apiHelper.ezService.manageCloudVideo(
        deviceSerial = deviceSerial,
        token = token,
        startTime = startTime,
        endTime = endTime,
        cameraNo = cameraNo,
        operationType = 2,
        apiName = "ezvizDeleteCloudVideoAPI"
    )
    emit(model)
}
