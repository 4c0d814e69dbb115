/*
 * Combines a nullable Order list with a nullable Records value.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class OrderData {

    var orders: List<Order>? = null
    var records: Records? = null
}
