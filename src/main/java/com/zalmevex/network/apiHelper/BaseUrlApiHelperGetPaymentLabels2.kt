package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.PaymentLabelResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the payment labels returned by the API service.
 */
internal fun BaseUrlApiHelper.getPaymentLabels(
    msisdn: String,
    msisdnSec: Long,
    versionCode: String
): Flow<PaymentLabelResponse> = flow {
    // The request is sent each time this flow is collected, not when getPaymentLabels is called.
    emit(apiService.getPaymentLabels(msisdn, msisdnSec, "ANDROID", versionCode, "paymentLabelAPI"))
}
