/*
 * Mutable holder of four nullable integer amounts, each null until assigned.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class Payment {
    var addOnAmount: Int? = null
    var totalDiscountedAmount: Int? = null
    var totalAmount: Int? = null
    var basePlanAmount: Int? = null
}
