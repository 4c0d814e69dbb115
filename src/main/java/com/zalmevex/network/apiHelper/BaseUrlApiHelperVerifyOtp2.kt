/*
 * Verifies an OTP through loginService.login rather than apiService and emits the resulting login
 * response.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.LoginResponseModel
import com.zalmevex.network.model.OTPVerificationRequestModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun BaseUrlApiHelper.verifyOtpFlow(
        mobileNumber: String,
        userId: Long,
        sessionId: String,
        verifyOtpReqModel: OTPVerificationRequestModel,
        collector: FlowCollector<LoginResponseModel>
    ) {
        // The mobile number goes first, with "ANDROID" as the fixed platform and "verifyOTPAPI" as
        // the trailing tag.
        collector.emit(loginService.login(mobileNumber, userId, "ANDROID", sessionId, verifyOtpReqModel,"verifyOTPAPI"))
    }
