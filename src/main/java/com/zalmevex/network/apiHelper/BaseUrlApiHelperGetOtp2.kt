package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.OTPRequestModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the response of the OTP request made through the login service.
 */
internal fun BaseUrlApiHelper.getOtp(
    msisdn: String,
    msisdnSec: Long,
    versionCode: String,
    otpRequestModel: OTPRequestModel
): Flow<BaseResponseModel> = flow { emit(loginService.requestOtp(msisdn, msisdnSec, "ANDROID", versionCode, otpRequestModel, "generateOTPAPI")) }
