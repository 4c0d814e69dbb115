/*
 * Mutable per-device record with serial id, plan, activation, expiration and a Price; isSelected
 * starts true for each new instance.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class Device {
    var srlId: String? = null
    var expiration: String? = null
    var price: Price? = null
    var isSelected: Boolean = true
    var activation: String? = null
    var plan: String? = null
}
