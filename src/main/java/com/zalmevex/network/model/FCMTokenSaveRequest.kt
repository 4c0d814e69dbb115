/*
 * Immutable request with a token, a destination id and type, app version, OS name, device model
 * and device id; every field is a non-null String.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
data class FCMTokenSaveRequest(
    val token: String,
    val destId: String,
    val destType: String,
    val appVersion: String,
    val osName: String,
    val deviceModel: String,
    val deviceId: String
)
