/*
 * Saves an FCM token through apiService.saveToken and emits the response into the supplied flow
 * collector.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.FCMTokenSaveRequest
import com.zalmevex.network.model.FCMTokenSaveResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun BaseUrlApiHelper.emitSaveFcmToken(
    flow: FlowCollector<FCMTokenSaveResponse>,
    accessToken: String,
    timestamp: Long,
    deviceId: String,
    fcmToken: String,
    tokenRequest: FCMTokenSaveRequest
) {
    // Unlike the calls in the other files, the timestamp is passed second here and "ANDROID"
    // third, so keep this order if the argument list changes.
    flow.emit(
        apiService.saveToken(
            accessToken,
            timestamp,
            "ANDROID",
            deviceId,
            fcmToken,
            tokenRequest,
            "saveFCMTokenAPI"
        )
    )
}
