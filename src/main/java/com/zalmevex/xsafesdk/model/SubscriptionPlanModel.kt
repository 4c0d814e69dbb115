/*
 * Display model for a subscription plan. Prices, validity and offers are UiText values, planType
 * and validDevices are nullable, and showEdit defaults to true.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep
import com.zalmevex.xsafesdk.utils.UiText

@Keep
class SubscriptionPlanModel {
    var planType: Int? = null
    var finalPrice: UiText? = null
    var initialPrice: UiText? = null
    var validDevices: Int? = null
    var validThrough: UiText? = null
    var showEdit: Boolean = true
    var offerList: ArrayList<UiText>? = null
}
