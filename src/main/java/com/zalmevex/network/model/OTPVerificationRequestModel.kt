/*
 * Holds nullable identifier, otp, token and model fields, with type defaulting to "USER".
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class OTPVerificationRequestModel {

    var userIdentifier: String? = null
    var otp: String? = null
    var type = "USER"
    var notificationToken: String? = null
    var modelNo: String? = null
}
