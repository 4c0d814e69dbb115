/*
 * Unchecked exception whose mutable fields carry token and error details; all of them start null.
 */
package com.zalmevex.network.exception

import androidx.annotation.Keep

@Keep
class TokenExpiryException : RuntimeException() {
    var token: String? = null
    var error: String? = null
    var errorCode: String? = null
    var isRecoverable: Boolean? = null
    var status:Int?=null
}
