/*
 * Serializable camera quality settings. The strings start empty, and qualityType and cameraNum
 * start at -1.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class QualityModel : Serializable {
    var cameraType: String = ""
    var qualityType: Int = -1
    var isSmartTrackingOn: Boolean = true
    var serialNum: String = ""
    var cameraNum: Int = -1
    var isSubscribed: Boolean = false
}
