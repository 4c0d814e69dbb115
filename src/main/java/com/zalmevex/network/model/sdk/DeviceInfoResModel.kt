/*
 * Response with an integer code, a message and an optional DeviceEzData payload.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class DeviceInfoResModel {
    var code: Int? = null
    var msg: String? = null
    var data: DeviceEzData? = null
}
