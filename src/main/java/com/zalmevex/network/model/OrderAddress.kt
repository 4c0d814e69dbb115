/*
 * Holds address parts as nullable strings, except addressLine3.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class OrderAddress {

    var id: String? = null
    var type: String? = null
    var addressLine1: String? = null
    var addressLine2: String? = null
    /**
     * Typed as Any, so it can hold a value of any type, or null.
     */
    var addressLine3: Any? = null
    var country: String? = null
    var pincode: String? = null
    var city: String? = null
    var state: String? = null
}
