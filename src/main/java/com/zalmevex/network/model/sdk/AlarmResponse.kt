/*
 * Base response carrying a list of AlarmData entries, which is null when unset.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

import com.zalmevex.network.model.BaseResponseModel

@Keep
class AlarmResponse : BaseResponseModel() {
    var data: List<AlarmData>? = null
}
