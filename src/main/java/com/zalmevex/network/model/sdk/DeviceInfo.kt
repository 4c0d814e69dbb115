/*
 * One camera channel of a device; cameraNo is nullable while videoLevel defaults to 0.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class DeviceInfo {

    var deviceSerial: String? = null
    var cameraNo: Int? = null
    var cameraCover: String? = null
    var cameraName: String? = null
    var videoLevel = 0
}
