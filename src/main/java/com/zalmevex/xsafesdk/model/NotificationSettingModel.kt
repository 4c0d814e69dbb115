/*
 * Holds notification preferences: a vibrate flag, an optional sound with name and URI, and an LED
 * colour position, all Serializable.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class NotificationSettingModel : Serializable {
    var isVibrate: Boolean = false
    var soundModel: SoundModel? = null
    var ledColorPos: Int = 0

    class SoundModel : Serializable {
        var name: String? = "None"
        var uri: String? = ""
    }
}
