package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class TimePlan {
    var beginTime: String? = null
    var endTime: String? = null

    /**
     * True only for the exact pair "00:00" and "24:00"; nulls or any other strings give false.
     */
    fun isOriginalData() : Boolean {
        if (beginTime == "00:00" && endTime == "24:00") {
            return true;
        }
        return false;
    }
}
