package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.ScheduleModelReq
import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the `flow {}` block inside `setScheduleCamera()`.
 * Emits the response of the schedule update.
 */
internal suspend fun FlowCollector<Any?>.scheduleCameraCollect(
    helper: EzApiHelper,
    deviceSerial: String,
    scheduleModelReq: ScheduleModelReq
) {
    // scheduleModelReq is sent whole rather than unpacked, with deviceSerial passed separately.
    val response = helper.ezService.setDefencePlanBatch(
        deviceSerial,
        scheduleModelReq,
        "ezvizSetScheduleCameraAPI"
    )
    emit(response)
}
