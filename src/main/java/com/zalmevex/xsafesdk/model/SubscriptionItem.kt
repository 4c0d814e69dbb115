/*
 * Titled subscription section with its list of user devices, post-paid and active-or-expired
 * flags, and a type that defaults to 2.
 */
package com.zalmevex.xsafesdk.model

import com.zalmevex.network.model.UserDevicesItem

class SubscriptionItem {
    var title: String? = null
    var subTitle: String? = null
    var myDevicesList: List<UserDevicesItem>? = null
    var isPostPaid:Boolean = false
    var isActiveOrExpired: Boolean = false
    var subscriptionType: Int = 2
}
