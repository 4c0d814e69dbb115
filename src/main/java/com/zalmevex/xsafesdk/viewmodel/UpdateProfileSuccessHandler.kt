package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.xsafesdk.model.DataState

/**
 * Posts the response as success after clearing the retry count kept under
 * "rtnUpdateLiveData".
 */
private class UpdateProfileSuccessHandler(
    private val viewModel: AccountViewModel,
) : suspend (BaseResponseModel) -> Unit {

    override suspend fun invoke(response: BaseResponseModel) {
        viewModel.retryMap.remove("rtnUpdateLiveData")
        viewModel.rtnUpdateLiveData.postValue(DataState.Success(response))
    }
}
