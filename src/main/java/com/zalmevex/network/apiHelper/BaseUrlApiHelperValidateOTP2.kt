/*
 * Sends an OTP validation request through apiService and emits the one response to the given
 * collector.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.ValidateOTPModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun BaseUrlApiHelper.validateOtpFlow(
        deviceId: String,
        userId: Long,
        sessionId: String,
        ssoToken: String,
        validOTP: ValidateOTPModel,
        collector: FlowCollector<BaseResponseModel>
    ) {
        // Argument order differs from this function's parameters: deviceId goes first, "ANDROID"
        // third, and "validateOTP" is the trailing tag.
        collector.emit(apiService.validateOtp(deviceId, userId, "ANDROID", sessionId, ssoToken, validOTP,"validateOTP"))
    }
