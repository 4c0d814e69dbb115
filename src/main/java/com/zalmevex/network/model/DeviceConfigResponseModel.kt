/*
 * Extends EZBaseModel with a nullable list of SwitchInfo entries, null until set.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep
import com.zalmevex.network.model.sdk.EZBaseModel

@Keep
class DeviceConfigResponseModel : EZBaseModel() {

    var switchInfos: List<SwitchInfo>? = null


}
