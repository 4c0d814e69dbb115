/*
 * Holds an integer code and a message around a nullable SensitivityData list.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class MotionSensitivityResponseModel {

    var code: Int? = null
    var message: String? = null
    var data: List<SensitivityData>? = null
}
