/*
 * Outer wrapper whose result field holds a DeviceInfoResModel response.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class DeviceInfoMain {
    var result: DeviceInfoResModel? = null
}
