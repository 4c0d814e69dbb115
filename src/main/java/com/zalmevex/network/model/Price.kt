/*
 * Two nullable integer prices, original and discounted, both null until set.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class Price {
    var original: Int? = null
    var discounted: Int? = null
}
