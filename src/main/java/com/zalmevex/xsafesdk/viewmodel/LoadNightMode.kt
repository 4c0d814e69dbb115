/*
 * Fetches the night-mode setting for the camera's serial and number, parses the JSON reply into a
 * GraphicType and posts its graphicType to nightMode, so observers must handle null.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.sdk.GraphicType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.google.gson.Gson

suspend fun CameraViewModel.loadNightMode(cameraDataModel: CameraDataModel) {
    VendorManager.getNightMode(
        CommonUtils.getDeviceTypeForSerial(cameraDataModel.deviceSerial?:""),
        cameraDataModel.deviceSerial ?: "",
        cameraDataModel.cameraNum
    )?.let {
        val value = Gson().fromJson(it, GraphicType::class.java)
        nightMode.postValue(value?.graphicType)

    } ?: nightMode.postValue(null)
}
