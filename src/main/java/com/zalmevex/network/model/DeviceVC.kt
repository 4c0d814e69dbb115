/*
 * Groups device status, verification code, error code and serial id as nullable strings.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class DeviceVC {
    var deviceStatus: String? = null
    var verificationCode: String? = null
    var errorCode: String? = null
    var serialId: String? = null
}
