package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.utils.CommonUtils
import kotlinx.coroutines.withContext

/**
 * Sets the defence mode of the device, then invokes the callback on the main dispatcher
 *
 * @param deviceSerial device id
 * @param isOn enable or disable defence
 * @param callBack invoked once the command has been sent
 */
suspend fun CameraViewModel.setDefenceAndNotify(deviceSerial: String, isOn: Boolean, callBack: () -> Unit) {
    // The result of setDefence is not checked, so the callback runs whether or not the command
    // succeeded.
    VendorManager.setDefence(CommonUtils.getDeviceTypeForSerial(deviceSerial), deviceSerial, isOn)
    // The callback always runs on mainDispatcher, after setDefence returns.
    withContext(mainDispatcher) {
        callBack()
    }
}
