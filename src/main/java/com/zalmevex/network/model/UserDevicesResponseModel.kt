/*
 * Wraps the list of user devices, which is null until it is set.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class UserDevicesResponseModel {
    var data: List<UserDevicesItem>? = null
}
