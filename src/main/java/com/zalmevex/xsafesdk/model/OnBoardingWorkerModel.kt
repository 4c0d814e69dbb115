/*
 * Onboarding record whose type and serial number are fixed at construction, while four optional
 * nullable details stay mutable.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep

@Keep
data class OnBoardingWorkerModel constructor(
    val type: Int,
    val serialNumber: String,
    var customName: String? = null,
    var modelName: String? = null,
    var vendor: String? = null,
    var verificationCode: String? = null

)
