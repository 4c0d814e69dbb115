/*
 * Links an account id and a callback URL string to one RenewOrder.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class RenewData {
    var accountId: String? = null
    var order: RenewOrder? = null
    var paymentCallbackURL: String? = null
}
