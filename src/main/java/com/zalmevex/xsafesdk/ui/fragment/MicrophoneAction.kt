package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager

/** Enable / disable two-way talk (mic) through the EZVIZ vendor SDK. */
internal class MicrophoneAction(
    private val isOn: Boolean,
    private val fragment: DeviceDetailsFragment
) {
    /**
     * Always targets DeviceType.EZVIZ; isOn passes straight through with the fragment's playerTag.
     */
    suspend operator fun invoke() { VendorManager.startTwoWayTalk(DeviceType.EZVIZ, isOn, fragment.playerTag) }
}
