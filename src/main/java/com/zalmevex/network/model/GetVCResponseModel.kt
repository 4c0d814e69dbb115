/*
 * Extends BaseResponseModel with desc and a nullable list of DeviceVC entries.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class GetVCResponseModel : BaseResponseModel() {

    var desc: String? = null
    var data: ArrayList<DeviceVC>? = null
}
