package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.MotionSound
import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the `flow {}` block inside `setMotionSound()`.
 * Emits the response of the motion alarm update.
 */
internal suspend fun FlowCollector<Any?>.setMotionSoundCollect(helper: EzApiHelper, motionSoundReq: MotionSound) {
    // The request is unpacked field by field, so this order must match setAlarmSound's parameters;
    // a swap may still compile.
    val response = helper.ezService.setAlarmSound(
        motionSoundReq.type,
        motionSoundReq.deviceSerial,
        motionSoundReq.appKey,
        motionSoundReq.accessToken,
        motionSoundReq.osVersion,
        motionSoundReq.netType,
        motionSoundReq.sdkVersion,
        motionSoundReq.featureCode,
        motionSoundReq.clientType,
        "ezvizUpdateMotionAlarmAPI"
    )
    emit(response)
}
