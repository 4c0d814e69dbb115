package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.Mode
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the `flow {}` block inside `setSDCardRecordingStatus()`.
 * Sends the recording mode as JSON under the "Record_Mode" key and emits the response.
 */
internal suspend fun FlowCollector<Any?>.setSdCardRecordingStatusCollect(
    helper: EzApiHelper,
    sdCardRecordingMode: Int,
    deviceSerial: String,
    accessToken: String,
    recordingStatus: Int
) {
    // Only recordingStatus goes into the JSON body under "Record_Mode"; sdCardRecordingMode is a
    // separate Int argument, so the two must not be swapped.
    var message = Mode()
    message.mode = recordingStatus
    val response = helper.ezService.updateDeviceKeyValue(
        deviceSerial,
        sdCardRecordingMode,
        accessToken,
        "Record_Mode",
        Gson().toJson(message).toString(),
        "ezvizSetSdCardRecordingStatusAPI"
    )
    emit(response)
}
