package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

/**
 * The human/vehicle detection setting stored under the camera key Alarm_DetectHumanCar: {"type":n}.
 */
@Keep
class Value {
    var type: Int? = null
}
