package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.network.model.CameraOption

/** Apply a [CameraOption] to the device config. */
internal class UpdateDeviceConfigAction(
    private val fragment: DeviceDetailsFragment,
    private val option: CameraOption
) {
    /**
     * The option is captured when the action is built and passed through unchanged.
     */
    suspend operator fun invoke() { fragment.updateDeviceConfig(option) }
}
