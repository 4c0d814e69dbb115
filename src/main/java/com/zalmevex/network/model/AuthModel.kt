/*
 * Mutable authentication payload; type defaults to "USER", while userIdentifier and otp start
 * null.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class AuthModel {
    var type: String = "USER"
    var userIdentifier: String? = null
    var otp: String? = null
}
