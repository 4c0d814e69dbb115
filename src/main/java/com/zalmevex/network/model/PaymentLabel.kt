/*
 * Holds nine required strings: a title, a subtitle and an image value for each of three payment
 * states, in progress, failed and succeeded.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
data class PaymentLabel(
    val payInProgressTitle: String,
    val payInProgressSubTitle: String,
    val payFailImage: String,
    val payProgressImage: String,
    val paySuccessImage: String,
    val payFailTitle: String,
    val payFailSubTitle: String,
    val paySuccessTitle: String,
    val paySuccessSubTitle: String
)
