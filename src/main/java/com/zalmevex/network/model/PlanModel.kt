/*
 * Pairs an optional Payment with an optional mutable list of Device entries.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class PlanModel {
    var payment: Payment? = null
    var devices: MutableList<Device>? = null
}
