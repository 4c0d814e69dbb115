/*
 * Tells the vendor SDK whether sound is on for this player tag: true only while the binding
 * reports playback and the camera view's sound is on, so a null binding gives false.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager

internal class SoundEnabledBlock(private val fragment: DeviceDetailsFragment) {
    internal fun invoke() {
        VendorManager.soundEnabled(
            DeviceType.EZVIZ,
            fragment.mBinding?.isPlaying == true && fragment.mBinding?.sdCameraView?.isSoundOn == true,
            fragment.playerTag
        )
    }
}
