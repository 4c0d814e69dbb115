/*
 * Reply with a status and a description, and the saved FCMTokenSaveRequest as nullable data.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
data class FCMTokenSaveResponse(
    val desc: String,
    val data: FCMTokenSaveRequest?,
    val status: String
)
