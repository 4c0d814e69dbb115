/*
 * Wraps one paged order-history request in a cold flow that emits the response once per
 * collection; any exception from the call reaches the collector.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.OrderHistoryResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun BaseUrlApiHelper.fetchOrdersHistoryFlow(
    token: String,
    userId: String,
    appVersion: Long,
    page: Int,
    pageSize: Int,
    filter: String
): Flow<OrderHistoryResponseModel?> {
    return flow {
        // The fixed "createdOn" and "desc" literals sit between pageSize and filter, so this
        // positional order must stay in step with getOrderHistory.
        val response = apiService.getOrderHistory(
            token,
            userId,
            "ANDROID",
            appVersion,
            page,
            pageSize,
            "createdOn",
            "desc",
            filter,
            "fetchOrdersAPI"
        )
        emit(response)
    }
}
