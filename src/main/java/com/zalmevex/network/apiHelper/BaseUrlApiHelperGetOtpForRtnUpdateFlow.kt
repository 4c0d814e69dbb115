/*
 * Wraps the OTP request in a cold flow that emits the server's response once per collection.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.GetOtpForRtnUpdateModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun BaseUrlApiHelper.getOtpForRtnUpdateFlow(
    token: String,
    appVersion: Long,
    userId: String,
    deviceId: String,
    request: GetOtpForRtnUpdateModel
): Flow<BaseResponseModel?> {
    return flow {
        // The request model is passed on unchecked, together with deviceId and the fixed platform
        // and operation literals.
        val response = apiService.sendOtp(
            token, appVersion, "ANDROID", userId, deviceId, request, "getOTPForRTNUpdate"
        )
        emit(response)
    }
}
