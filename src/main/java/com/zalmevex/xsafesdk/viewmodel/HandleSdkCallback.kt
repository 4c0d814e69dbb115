/*
 * Reads the EZVIZ config for the model's serial and copies its privacy and sleep flags onto the
 * model in place; when the config is missing or not a CameraOption, both flags become false.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.CameraOption
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager

suspend fun CameraViewModel.handleSdkCallback(model: CameraDataModel) {
    val option = VendorManager.getDeviceConfig(
        DeviceType.EZVIZ,
        model.deviceSerial ?: ""
    ) as? CameraOption
    model.isPrivacyOn = option?.isPrivacyModeOn ?: false
    model.isSleepOn = option?.isSleepModeOn ?: false
}
