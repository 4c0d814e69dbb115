/*
 * Both fields are non-null: contact is a Long starting at zero, and msgId is a string.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class OTPRequestModel {

    var contact: Long = 0L
    var msgId: String = ""
}
