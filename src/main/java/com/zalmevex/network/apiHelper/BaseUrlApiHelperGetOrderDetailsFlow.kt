/*
 * Wraps one order-details request in a cold flow that emits the response per collection, so a
 * failure surfaces only when collected.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.OrderDetailsResModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun BaseUrlApiHelper.getOrderDetailsFlow(
    token: String,
    appVersion: Long,
    userId: String,
    orderId: String,
    paymentId: String
): Flow<OrderDetailsResModel?> {
    return flow {
        // orderId and paymentId go to the server unchanged, so an empty value is sent as is.
        val response = apiService.getOrderDetails(
            token,
            appVersion,
            "ANDROID",
            userId,
            orderId,
            paymentId,
            "getPaymentStatusAPI"
        )
        emit(response)
    }
}
