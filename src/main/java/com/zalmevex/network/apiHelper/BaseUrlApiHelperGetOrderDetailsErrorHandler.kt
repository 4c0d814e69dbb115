/*
 * Rethrows an order-details failure as NetworkUtils' wrapped error with null messages, never
 * returning the declared Flow.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.OrderDetailsResModel
import app.error.NetworkUtils
import kotlinx.coroutines.flow.Flow

internal fun BaseUrlApiHelper.getOrderDetailsErrorHandler(e: Throwable): Flow<OrderDetailsResModel?> {
    throw NetworkUtils.wrapException(e, null)
}
