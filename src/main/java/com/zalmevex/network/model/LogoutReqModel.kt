/*
 * Wraps one non-null token string that must be given at construction.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
data class LogoutReqModel(val token: String)
