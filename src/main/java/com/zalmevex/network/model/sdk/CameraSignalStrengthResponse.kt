/*
 * Wraps a string code and message around one optional CameraSignalStrength payload.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class CameraSignalStrengthResponse {
    var code: String? = null
    var msg: String? = null

    var data: CameraSignalStrength? = null
}
