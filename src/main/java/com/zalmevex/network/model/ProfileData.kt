/*
 * Mutable account profile that nests a list of ProfileAddress entries and one PlanDetails; every
 * field, including paidUser and accountId, is nullable and starts null.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class ProfileData {
    var mobileNo: String? = null
    var addressList: MutableList<ProfileAddress>? = null
    var firstName: String? = null
    var accountId: Int? = null
    var email: String? = null
    var lastName: String? = null
    var emailUpdateStatus: String? = null
    var rtnUpdateStatus: String? = null
    var planDetails: PlanDetails? = null
    var connectionType: String? = null
    var paidUser: Boolean? = null
}
