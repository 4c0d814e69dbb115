/*
 * Holds the nullable fields of one item record, all unset until assigned; @Keep protects the class
 * and its member names from code shrinking.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class ItemsModel {
    var name: String? = null
    var orderType: String? = null
    var orderStatus: String? = null
    var paymentStatus: String? = null
    var serialNo: String? = null
    var expiresAt: Long? = null
    var quantity: Int? = null
    var deviceType: String? = null
}
