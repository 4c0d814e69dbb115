/*
 * Rethrows an order-history failure as NetworkUtils' wrapped error with null messages, so it never
 * returns the declared Flow.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.OrderHistoryResponseModel
import app.error.NetworkUtils
import kotlinx.coroutines.flow.Flow

internal fun BaseUrlApiHelper.fetchOrdersHistoryErrorHandler(e: Throwable): Flow<OrderHistoryResponseModel?> {
    throw NetworkUtils.wrapException(e, null)
}
