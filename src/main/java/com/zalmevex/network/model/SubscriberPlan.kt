/*
 * Read-only plan record for a device serial, with price as a Long; every field is a val
 * initialised to null.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class SubscriberPlan {
    val deviceSerialId: String? = null
    val price: Long? = null
    val addOn: String? = null
    val planName: String? = null
    val planCode: String? = null
    val validityType: String? = null
}
