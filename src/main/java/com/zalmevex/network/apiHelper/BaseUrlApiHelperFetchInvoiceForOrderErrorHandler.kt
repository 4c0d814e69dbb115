/*
 * Rethrows any failure from fetching an order's invoice as NetworkUtils' wrapped error, using the
 * general error messages.
 */
package com.zalmevex.network.apiHelper

import app.common.ErrorMessages
import app.error.NetworkUtils
import kotlinx.coroutines.flow.Flow

internal fun BaseUrlApiHelper.fetchInvoiceForOrderErrorHandler(e: Throwable): Flow<String?> {
    // This never returns normally, so the Flow return type only lets the call stand where a flow
    // is expected.
    throw NetworkUtils.wrapException(e, ErrorMessages.generalErrors)
}
