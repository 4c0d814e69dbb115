/*
 * Carries an account id and a list of device strings, and is open so subclasses can extend it.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
open class EstimateReqModel {
    var accountId: String? = null
    var devices: List<String>? = null
}
