/*
 * Carries nullable contact and email, with action defaulting to "VERIFY_PRIMARY_RTN".
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class GetOtpForRtnUpdateModel {

    var contact: String? = null
    var email: String? = null
    var action = "VERIFY_PRIMARY_RTN"
}
