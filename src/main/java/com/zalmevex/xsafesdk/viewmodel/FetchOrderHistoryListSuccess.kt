package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.OrderHistoryResponseModel
import com.zalmevex.xsafesdk.model.DataState

internal suspend fun AccountViewModel.fetchOrderHistoryListSuccess(model: OrderHistoryResponseModel) {
    // Clears the NETWORK retry counter so a later outage retries once again.
    retryMap.remove("orderHistoryDataModel")
    orderHistoryDataModel.postValue(DataState.Success(model))
}
