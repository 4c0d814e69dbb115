/*
 * Applies a camera name change: updates the view model, shows the new name, then calls
 * getCameraCover when deviceData is non-null.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.network.model.sdk.DeviceEzData

suspend fun DeviceTabFragment.handleCameraAction(ezData: DeviceEzData) {
    viewModel.updateCameraName(cameraDataModel, ezData)
    mBinding?.tvDCameraName?.text = ezData.deviceName
    deviceData?.let {
        getCameraCover(it)
    }
}
