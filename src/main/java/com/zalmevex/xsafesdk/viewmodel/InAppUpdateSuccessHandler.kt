package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.InAppUpdateResModel
import com.zalmevex.xsafesdk.model.DataState

/**
 * Success handler for the in-app update check response.
 * Removes the retry counter and forwards update data to LiveData.
 */
internal class InAppUpdateSuccessHandler(
    private val viewModel: AccountViewModel,
) : suspend (InAppUpdateResModel) -> Unit {
    override suspend fun invoke(
        response: InAppUpdateResModel
    ) {
        // A success resets the network retry counter, so a later network failure again gets its
        // one automatic retry.
        viewModel.retryMap.remove("inAppUpdateLiveData")
        // A response with null data posts nothing.
        response.data?.also {
            viewModel.inAppUpdateLiveData.postValue(
                DataState.Success(
                    it
                )
            )
        }
    }
}
