/*
 * Plan entry for one device and model, with expiry as a Long and price as a String, unlike
 * Subscription's Float price.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class SubscriptionPlan {
    var deviceSerialId: String? = null
    var model: String? = null
    var expiresAt: Long? = null
    var addOn: String? = null
    var planName: String? = null
    var validityType: String? = null
    var price: String? = null
    var planCode: String? = null
    var customName: String? = null
}
