/*
 * State of one switch on a channel, with an integer type, an enabled flag, and creation and update
 * times as Longs.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class SwitchInfo {
    var channel: Int? = null
    var type: Int? = null
    var enable: Boolean? = null
    var updateTime: Long? = null
    var createTime: Long? = null
    var subSerial: String? = null
}
