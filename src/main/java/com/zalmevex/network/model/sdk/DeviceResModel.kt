/*
 * Adds a DeviceResData payload to the fields inherited from BaseResponseModel.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep
import com.zalmevex.network.model.BaseResponseModel

@Keep
class DeviceResModel : BaseResponseModel() {
    var data: DeviceResData? = null
}
