/*
 * Mutable set of on/off camera feature flags, all false until assigned.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class CameraOption {
    var isAutoTracking: Boolean = false
    var isMotionOn: Boolean = false
    var isFlipOn: Boolean = false
    var isStatusLightOn: Boolean = false
    var isInfraLightOn: Boolean = false
    var isPrivacyModeOn: Boolean = false
    var isSleepModeOn: Boolean = false
}
