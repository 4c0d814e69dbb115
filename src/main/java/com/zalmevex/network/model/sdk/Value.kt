package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

/**
 * The valueInfo JSON of the human-detection setting, read by CameraViewModel.loadHumanDetection.
 */
@Keep
class Value {
    var type: Int? = null
}
