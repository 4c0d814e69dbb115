/*
 * Mutable order record whose fields all start null; amounts, costs and dates are held as Strings,
 * so they must be parsed before any arithmetic, and subscrPlans holds SubscriberPlan entries.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class RenewOrder {
    var surveillanceOrderStatus: String? = null
    var orderType: String? = null
    var subscrPlans: MutableList<SubscriberPlan>? = null
    var orderCompletedOn: String? = null
    var paymentStatus: String? = null
    var orderStatus: String? = null
    var createdOn: String? = null
    var hardwareCost: String? = null
    var amount: String? = null
    var subscriptionCost: String? = null
    var installationCost: String? = null
    var orderNumber: String? = null
}
