/*
 * Holds app key, open id, access token and expiry, all nullable, with expiry kept as text.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class EZVIZData {
    var appKey: String? = null
    var openId: String? = null
    var accessToken: String? = null
    var expiry: String? = null
}
