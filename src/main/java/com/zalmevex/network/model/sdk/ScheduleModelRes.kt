package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class ScheduleModelRes {
    /**
     * code is a String, so compare it as text, not as a number.
     */
    var code: String? = null
    var msg: String? = null
    var data: List<ScheduleData>? = null
}
