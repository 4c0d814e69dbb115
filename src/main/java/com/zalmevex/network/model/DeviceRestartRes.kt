/*
 * Holds a nullable result code and a description, both null until assigned.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class DeviceRestartRes {
    var resultCode: String? = null
    var resultDes: String? = null
}
