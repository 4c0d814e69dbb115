package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class TokenData {
    var accessToken: String? = null
    /**
     * Kept as a String, so parse it before comparing with a time.
     */
    var expireTime: String? = null
}
