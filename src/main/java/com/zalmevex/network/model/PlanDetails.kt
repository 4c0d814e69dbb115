/*
 * Mutable plan record whose five fields, including the Boolean expiring flag, all start null.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class PlanDetails {
    var validityType: String? = null
    var planName: String? = null
    var expiring: Boolean? = null
    var planId: Int? = null
    var status: String? = null
}
