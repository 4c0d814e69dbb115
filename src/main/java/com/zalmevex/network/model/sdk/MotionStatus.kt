package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class MotionStatus : BaseEzModel() {
    /**
     * Defaults to the string "0", so an unset status is never null.
     */
    var isDefence: String = "0"
}
