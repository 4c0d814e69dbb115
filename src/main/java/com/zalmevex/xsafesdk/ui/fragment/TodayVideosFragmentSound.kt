package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager

/** Enables or disables audio playback via the VendorCameraSDK based on
 * the specified [isOn] parameter.
 * @param isOn `true` to enable sound, `false` to mute.
 */
internal fun TodayVideosFragment.applySound(isOn: Boolean) {
    // playerTag picks which player's sound changes; the device type is always EZVIZ here.
    VendorManager.soundEnabled(DeviceType.EZVIZ, isOn, playerTag)
}
