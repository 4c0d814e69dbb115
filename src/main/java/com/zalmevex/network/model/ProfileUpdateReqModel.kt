/*
 * Update request whose action defaults to UPDATE_RTN, while its three other fields start null.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class ProfileUpdateReqModel {

    var accId: String? = null
    var newPrimaryRTN: String? = null
    var newEmail: String? = null
    var action: String? = "UPDATE_RTN"


}
