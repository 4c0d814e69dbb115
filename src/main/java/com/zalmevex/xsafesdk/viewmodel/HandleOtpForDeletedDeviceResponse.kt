/*
 * Clears the OTP retry counter, so a later network failure again gets one retry, then posts
 * Success with the model.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.xsafesdk.model.DataState

internal fun AccountViewModel.handleOtpForDeletedDeviceResponse(model: BaseResponseModel) {
    retryMap.remove("getOtpLiveDataResponse")
    getOtpLiveDataResponse.postValue(DataState.Success(model))
}
