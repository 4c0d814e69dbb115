package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class ScheduleData {
    var deviceSerial: String? = null
    var channelNo: String? = null
    var enable: String? = null
    var type: Int? = null
    var subType: Int? = null
    var channelType: String? = null
    /**
     * Never null; starts as an empty list when no plans are set.
     */
    var weekPlans: List<WeekPlan> = ArrayList()
}
