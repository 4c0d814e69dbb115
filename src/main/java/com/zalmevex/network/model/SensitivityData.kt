/*
 * Holds one sensitivity setting as a channel number plus type and value strings.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class SensitivityData {
    var channel: Int? = null
    var type: String? = null
    var value: String? = null
}
