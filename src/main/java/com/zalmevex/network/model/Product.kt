/*
 * Product record whose price defaults to 4500.0, while every other field starts null.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class Product {
    var price: Double? = 4500.0
    var id: String? = null
    var name: String? = null
    var productId: String? = null
}
