/*
 * Mutable pair of account id and auth token, both null until set.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class ApiData {
    var accountId: String? = null
    var authToken: String? = null
}
