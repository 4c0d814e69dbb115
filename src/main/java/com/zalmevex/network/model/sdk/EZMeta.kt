/*
 * Holds an optional integer code and message.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class EZMeta {
    var code: Int? = null
    var message: String? = null
}
