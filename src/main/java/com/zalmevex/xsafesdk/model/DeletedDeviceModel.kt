/*
 * Describes a deleted device for display: its serial, verification code, small image, names and
 * message. The shown and selected flags both start false.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep

@Keep
class DeletedDeviceModel {
    var verificationCode: String? = null
    var deviceSerial: String? = null
    var cameraImageSmall: String? = null
    var customName: String? = null
    var modelName: String? = null
    var message: String? = null
    var isShown: Boolean = false
    var isSelected: Boolean = false
}
