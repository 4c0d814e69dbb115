/*
 * One line of a price breakdown, with a title, a subtitle, a price string and a discount flag.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep

@Keep
class PriceBreakUpModel {
    var title: String? = null
    var subTitle: String? = null
    var price: String? = null

    var isDiscount: Boolean = false
}
