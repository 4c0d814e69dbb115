/*
 * Posts a successful OTP response as DataState.Success after removing its "getOtpLiveDataResponse"
 * retry entry, so a later network failure again gets one retry.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.xsafesdk.model.DataState

internal class RtnOtpSuccessHandler(
    private val viewModel: AccountViewModel
){
    suspend operator fun invoke(model: BaseResponseModel) {
        viewModel.retryMap.remove("getOtpLiveDataResponse")
        viewModel.getOtpLiveDataResponse.postValue(DataState.Success(model))
    }
}
