/*
 * Extends BaseResponseModel with a nullable list of DeviceApiData entries as its payload.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class DevicesDataModel: BaseResponseModel() {
    var data: List<DeviceApiData>? = null
}
