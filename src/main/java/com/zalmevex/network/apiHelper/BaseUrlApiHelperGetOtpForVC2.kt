package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.GetOtpForDevices
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the response of the OTP request for device verification.
 */
internal fun BaseUrlApiHelper.getOtpForVC(
    msisdn: String,
    msisdnSec: Long,
    versionCode: String,
    getOtpForDevices: GetOtpForDevices
): Flow<BaseResponseModel> = flow { emit(apiService.requestOtp(msisdn, msisdnSec, "ANDROID", versionCode, getOtpForDevices, "generateOTPAPI")) }
