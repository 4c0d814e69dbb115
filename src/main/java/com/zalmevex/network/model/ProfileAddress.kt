/*
 * Mutable address entry of seven nullable fields, all null until set; only id is an Int, and the
 * others are Strings.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class ProfileAddress {
    var country: String? = null
    var city: String? = null
    var addressLine1: String? = null
    var state: String? = null
    var id: Int? = null
    var type: String? = null
    var pincode: String? = null
}
