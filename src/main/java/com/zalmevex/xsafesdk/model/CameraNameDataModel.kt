/*
 * Wraps a single nullable camera name in a data class.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep

@Keep
data class CameraNameDataModel(
    var cameraName: String?
)
