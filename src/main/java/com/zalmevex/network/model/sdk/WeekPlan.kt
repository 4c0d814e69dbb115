package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class WeekPlan {
    var weekDay: String? = null
    /**
     * Starts as an empty list, yet may be set to null.
     */
    var timePlan: ArrayList<TimePlan>? = ArrayList<TimePlan>()
}
