/*
 * Carries an OTP together with its action, email and contact fields.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class ValidateOTPModel {
    var otp: String? = null
    var action: String? = null
    var email: String? = null
    var contact: String? = null
}
