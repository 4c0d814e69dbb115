package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
enum class StatusEnum {
    LOGOUT,
    NETWORK,
    FAILURE
}
