/*
 * Lists the supported camera vendors, each with its lowercase vendor name.
 */
package com.zalmevex.vendorcamerasdk

import androidx.annotation.Keep

@Keep
enum class DeviceType(val vendorName: String) {
    EZVIZ("ezviz")
}
