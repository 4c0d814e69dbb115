package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class MotionSound : BaseEzModel() {
    /** The alarm sound the camera plays on motion. */
    var type: Int = 0
}
