/*
 * Links a nullable Product to a nullable integer quantity.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class Item {

    var product: Product? = null
    var quantity: Int? = null
}
