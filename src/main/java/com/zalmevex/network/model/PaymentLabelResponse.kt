/*
 * Wraps one required PaymentLabel together with required desc and status strings.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
data class PaymentLabelResponse(
    val desc: String,
    val status: String,
    val data: PaymentLabel
)
