/*
 * Open base class that gives subclasses nullable msg, code and message fields.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
open class BaseResponseModel {
    var msg: String? = null
    var code: String? = null

    var message: String? = null
}
