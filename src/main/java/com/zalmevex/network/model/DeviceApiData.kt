/*
 * Mutable device description with several device type names, a name, a group and two camera image
 * values; every field starts empty, and only mobileDeviceType is non-null.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class DeviceApiData {
    var ezvizDeviceType: String? = ""
    var middlewareDeviceType: String? = ""
    var deviceName: String? = ""
    var mobileDeviceType = ""
    var deviceGroup: String? = ""
    var cameraImageSmall: String? = ""
    var cameraImageLarge: String? = ""
}
