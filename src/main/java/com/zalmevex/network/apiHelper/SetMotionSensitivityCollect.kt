package com.zalmevex.network.apiHelper

import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the `flow {}` block inside `setMotionSensitivity()`.
 * Emits the response of the motion detection sensitivity update.
 */
internal suspend fun FlowCollector<Any?>.setMotionSensitivityCollect(
    helper: EzApiHelper,
    deviceSerial: String,
    accessToken: String,
    type: Int,
    algSensitivity: Int,
    channelNo: Int
) {
    // type, algSensitivity and channelNo are all Int, so a swapped order would still compile; keep
    // the order matching setAlgorithmConfig.
    val response = helper.ezService.setAlgorithmConfig(
        deviceSerial,
        accessToken,
        type,
        algSensitivity,
        channelNo,
        "ezvizSetMotionDetectionSensitivityAPI"
    )
    emit(response)
}
