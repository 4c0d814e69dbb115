package com.zalmevex.network.model

import androidx.annotation.Keep

/**
 * An error answer shown to the user: a status code and its message.
 */
@Keep
data class ErrorBody(val code: String?, val message: String?)
