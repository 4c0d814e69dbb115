/*
 * Extends EstimateReqModel by adding one nullable plan String, null by default.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class RenewReqModel : EstimateReqModel() {
    var plan: String? = null
}
