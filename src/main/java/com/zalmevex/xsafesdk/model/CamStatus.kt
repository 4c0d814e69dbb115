/*
 * Subscription state for one camera serial, with postpaid, stop and subscribed flags that default
 * to false.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep

@Keep
class CamStatus {
    var serialNum: String = ""
    var subscriptionStatus: String? = ""
    var isPostPaid: Boolean = false
    var stop: Boolean = false
    var isSubscribed: Boolean = false
}
