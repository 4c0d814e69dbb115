package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.utils.CommonUtils

/**
 * Set the camera alarm on or off
 *
 * @param deviceSerial device serial
 * @param channelNo device channel number
 * @param enabled enable or disable alarm
 */
suspend fun CameraViewModel.setAlarmAndPost(
    deviceSerial: String,
    channelNo: Int,
    enabled: Boolean
) {
    // A null result from the vendor call counts as a command that was not placed.
    val isCommandPlaced = VendorManager.setAlarm(
        CommonUtils.getDeviceTypeForSerial(deviceSerial),
        deviceSerial,
        channelNo,
        enabled
    ) ?: false

    // A failed command always posts false, whatever state was requested.
    if (isCommandPlaced) {
        if (enabled) isAlarmOnLiveData.postValue(true)
        else isAlarmOnLiveData.postValue(false)
    } else {
        isAlarmOnLiveData.postValue(false)
    }
}
