/*
 * Clears the payment-label retry counter, then posts Success carrying only response.data to
 * paymentLabelLiveData.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.PaymentLabelResponse
import com.zalmevex.xsafesdk.model.DataState

internal fun AccountViewModel.handlePaymentLabelResponse(response: PaymentLabelResponse) {
    retryMap.remove("paymentLabelLiveData")
    paymentLabelLiveData.postValue(DataState.Success(response.data))
}
