/*
 * Builds the display model for one camera from its network record, adding image links from the
 * view model's per-serial device data and a defense flag from the selected-device info.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.model.DeviceInfoModel

internal class CameraDataDeviceInfoCoroutine(private val viewModel: CameraViewModel){
    suspend fun run(model: CameraDataModel): DeviceInfoModel {
       val deviceModel=DeviceInfoModel()
        deviceModel.let {
            it.deviceName = model.deviceName
            it.deviceSerial = model.deviceSerial
            val deviceData = viewModel.deviceDataMap[deviceModel.deviceSerial]

            // Subscribed becomes 1 and unsubscribed becomes 0.
            it.subscriptionType = if(model.isSubscribed) 1 else 0

            it.deviceImageSmallURL = deviceData?.cameraImageSmall
            it.deviceImageLargeURL = deviceData?.cameraImageLarge

            //defense flag
            val info = viewModel.getSelectedDeviceInfo(deviceModel.deviceSerial ?: "")
            // True only when defence equals 1; a null info or any other value gives false.
            deviceModel.isDefense = info?.defence == 1

            deviceModel.subType = model.subscriptionStatus
            deviceModel.isOffline=model.isOffline
        }
       return deviceModel
    }
}
