package com.zalmevex.network.apiHelper

import kotlinx.coroutines.flow.flow

/**
 * Fetches the invoice for an order and emits the response.
 */
internal fun BaseUrlApiHelper.fetchInvoiceForOrder(
    authToken: String,
    customerId: Long,
    orderId: String,
    invoiceType: String
) = flow {
        // With no catch, failures reach the collector unwrapped, unlike in the other helpers.
        emit(
            apiService.getInvoiceDetails(
                authToken,
                customerId,
                "ANDROID",
                orderId,
                invoiceType
            )
        )
    }
