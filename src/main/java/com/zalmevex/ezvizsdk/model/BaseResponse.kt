/*
 * Nullable code and message fields that other response classes can inherit.
 */
package com.zalmevex.ezvizsdk.model

open class BaseResponse {

    var code: String? = null

    var message: String? = null
}
