/*
 * One line of a price breakup with title, subtitle and price text. Flags mark header and discount
 * rows.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep

@Keep
class BreakUpModel {
    var title: String? = null
    var subTitle: String? = null
    var price: String? = null
    var isHeader: Boolean = false
    var isDiscount: Boolean = false
}
