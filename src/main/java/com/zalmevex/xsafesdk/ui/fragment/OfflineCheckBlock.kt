/*
 * Shows the device name in the title, then fetches the device config if the camera is known to be
 * online; otherwise, including when the camera model is null, it runs the fragment's device check.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.network.model.sdk.DeviceEzData

internal class OfflineCheckBlock(
    private val fragment: DeviceDetailsFragment,
    private val data: DeviceEzData
) {
    internal fun invoke() {
        fragment.mBinding?.tvTitle?.text = data.deviceName
        if (fragment.cameraDataModel?.isOffline == false) {
            fragment.viewModel.getDeviceConfig(fragment.cameraDataModel?.deviceSerial.orEmpty(), false, fragment.deviceConfigCallBack)
        } else {
            fragment.checkDevice()
        }
    }
}
