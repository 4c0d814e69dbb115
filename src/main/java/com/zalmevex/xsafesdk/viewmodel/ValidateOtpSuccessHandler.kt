/*
 * Clears the OTP retry entry so a later HTTP failure can retry again, then posts Success with the
 * response.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.xsafesdk.model.DataState

internal fun AccountViewModel.handleValidateOtpSuccess(it: BaseResponseModel) {
    retryMap.remove("validateOTPLiveData")
    validateOTPLiveData.postValue(DataState.Success(it))
}
