/*
 * Describes a device's plan: its name, code, price, type and status, activation and expiry times
 * as strings, a Long formatTime and additional info.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class Subscription {
    var planName: String? = null
    var validityType: String? = null
    var price: Float? = null
    var planCode: String? = null
    var type: String? = null
    var activatedAt: String? = null
    var expiresAt: String? = null
    var status: String? = null
    /**
     * Defaults to false rather than null, unlike the other fields.
     */
    var isPostpaid: Boolean? = false
    var formatTime: Long? = null
    var additionalInfo: AdditionalInfo? = null
}
