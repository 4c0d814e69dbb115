/*
 * Device status values, all nullable Ints or Strings, so a field that is never assigned stays null
 * instead of taking a default.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class DeviceResData {
    var alarmSoundMode: Int? = null
    var lockSignal: Int? = null
    var diskNum: Int? = null
    var diskState: String? = null
    var superDiskNum: Int? = null
    var nvrDiskNum: Int? = null
    var nvrDiskState: String? = null
    var privacyStatus: Int? = null
    var pirStatus: Int? = null
    var cloudStatus: Int? = null
    var battryStatus: Int? = null
}
