/*
 * Posts a successful estimate as DataState.Success after removing its "estimateLiveData" retry
 * entry, so a later network failure again gets one retry.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.EstimateResModel
import com.zalmevex.xsafesdk.model.DataState

internal class EstimateForDevicesSuccessHandler(
    private val viewModel: AccountViewModel
) {
    suspend operator fun invoke(model: EstimateResModel) {
        viewModel.retryMap.remove("estimateLiveData")
        viewModel.estimateLiveData.postValue(DataState.Success(model))
    }
}
