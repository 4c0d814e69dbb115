/*
 * Wraps the verification-code request in a cold flow: nothing is sent until collection, and each
 * collection makes one call and emits its single response.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.GetVCDevicesRequestModel
import com.zalmevex.network.model.GetVCResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the verification code response for deleted devices.
 */
internal fun BaseUrlApiHelper.getVCForDevices(
    msisdn: String,
    msisdnSec: Long,
    versionCode: String,
    accountType: String,
    getVCDevicesRequestModel: GetVCDevicesRequestModel
): Flow<GetVCResponseModel> = flow {
    // Unlike the other requests, the platform string precedes msisdnSec here, with accountType and
    // a fixed request tag last.
    emit(
        apiService.getVerificationCode(
            msisdn,
            "ANDROID",
            msisdnSec,
            versionCode,
            accountType,
            getVCDevicesRequestModel,
            "getVCForDeletedDevices"
        )
    )
}
