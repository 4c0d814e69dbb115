/*
 * Builds a DeviceInfoModel from a CameraDataModel, copying name, serial, verification code and
 * subscription fields directly and taking the model name and image URLs from the deviceDataMap
 * entry for the serial.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.model.DeviceInfoModel

/**
 * Converts payload model to Data Class
 * */
fun CameraViewModel.toDeviceInfoModel(model: CameraDataModel): DeviceInfoModel {
    val deviceInfoModel = DeviceInfoModel()
    deviceInfoModel.apply {
        this.deviceName = model.deviceName
        this.deviceSerial = model.deviceSerial
        this.verificationCode = model.verificationCode
        // A serial with no entry in deviceDataMap leaves deviceModel and both image URLs null.
        val deviceData: DeviceData? = deviceDataMap[this.deviceSerial]
        this.deviceModel = deviceData?.deviceName
        // The subscribed flag becomes 1 when true and 0 when false.
        this.subscriptionType =
            if (model.isSubscribed) 1 else 0
        this.deviceImageSmallURL = deviceData?.cameraImageSmall
        this.deviceImageLargeURL = deviceData?.cameraImageLarge
        this.subType = model.subscriptionStatus
        this.isPostPaid = model.isPostPaid
    }

    return deviceInfoModel
}
