/*
 * Asks the vendor SDK for the human-detection setting of the serial's device type and channel,
 * parses the JSON reply into a Value and posts its type to eventDetection. A null reply, a null
 * parse or a null type all post -1.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.sdk.Value
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.google.gson.Gson

suspend fun CameraViewModel.loadHumanDetection(deviceSerial: String, channelNo: Int) {
    val response = VendorManager.getHumanDetection(
     CommonUtils.getDeviceTypeForSerial(deviceSerial), deviceSerial, channelNo
    )

    response?.let {
        val value = Gson().fromJson(it, Value::class.java)
        eventDetection.postValue(value?.type ?: -1)
    } ?: run {
        eventDetection.postValue(-1)
    }
}
