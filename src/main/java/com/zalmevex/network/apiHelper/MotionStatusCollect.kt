package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.MotionStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the `flow {}` block inside `setMotionStatus()`.
 * Emits the response of the motion status update.
 */
internal suspend fun FlowCollector<Any?>.motionStatusCollect(helper: EzApiHelper, motionStatus: MotionStatus) {
    // Fields are passed by position with isDefence first, so this order must follow
    // updateDefence's parameters.
    val response = helper.ezService.updateDefence(
        motionStatus.isDefence,
        motionStatus.deviceSerial,
        motionStatus.appKey,
        motionStatus.accessToken,
        motionStatus.osVersion,
        motionStatus.netType,
        motionStatus.sdkVersion,
        motionStatus.featureCode,
        motionStatus.clientType,
        "ezvizMotionStatusAPI"
    )
    // Reached only if updateDefence returns; a thrown call skips emit.
    emit(response)
}
