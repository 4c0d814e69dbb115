/*
 * Posts a successful order-details response as DataState.Success after removing its
 * "orderDetailsLiveData" entry from the view model's shared retryMap.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.OrderDetailsResModel
import com.zalmevex.xsafesdk.model.DataState

internal class OrderDetailsSuccessHandler(
    private val viewModel: AccountViewModel
) {
    suspend operator fun invoke(model: OrderDetailsResModel) {
        viewModel.retryMap.remove("orderDetailsLiveData")
        viewModel.orderDetailsLiveData.postValue(DataState.Success(model))
    }
}
