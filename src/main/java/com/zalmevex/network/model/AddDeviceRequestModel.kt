/*
 * Mutable request body describing a device to add; every field is nullable and starts null.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class AddDeviceRequestModel {
    var vendor: String? = null
    var verificationCode: String? = null
    var serialId: String? = null
    var modelName: String? = null
    var customName: String? = null
}
