/*
 * Describes one order with string identifiers, amounts, dates and statuses, plus nullable Item and
 * SubscriptionPlan lists.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class Order {

    var orderNumber: String? = null
    var createdOn: String? = null
    var amount: String? = null
    var orderStatus: String? = null
    var orderType: String? = null
    var hardwareCost: String? = null
    var installationCost: String? = null
    var subscriptionCost: String? = null
    var items: List<Item>? = null
    var subscrPlans: List<SubscriptionPlan>? = null
    var paymentStatus: String? = null
    var orderCompletedOn: String? = null
    var surveillanceOrderStatus: String? = null
    /**
     * This is the only non-null field, and it stays false unless set, while the others default to
     * null.
     */
    var invoiceDownloadable: Boolean = false
}
