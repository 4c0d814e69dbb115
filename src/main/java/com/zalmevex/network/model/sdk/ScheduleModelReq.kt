package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class ScheduleModelReq() {
    var deviceSerial: String? = null
    var channelNo: String? = null
    var enable: String? = null
    /**
     * Starts empty but is nullable, so a caller may set it to null.
     */
    var weekPlans: ArrayList<WeekPlan>? = ArrayList()
}
