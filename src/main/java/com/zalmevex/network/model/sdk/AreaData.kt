/*
 * Describes a grid of rows and columns for a device channel, with its area as a list of integers.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class AreaData {
    var channelNo: Int? = null
    var deviceSerial: String? = null
    var columns: Int? = null
    var rows: Int? = null
    var area: List<Int>? = null
}
