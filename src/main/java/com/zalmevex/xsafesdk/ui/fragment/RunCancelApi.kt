/*
 * Sends the camera's location as its name to the vendor manager, then to updateNameMw.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager

internal suspend fun CameraAddedFragment.runCancelApi(cameraInfo: CameraInfo?){
    // A null camera or location gives an empty name, which is still sent.
    val camName = cameraInfo?.location ?: ""
    VendorManager.updateDeviceName(DeviceType.EZVIZ, camName, camName)

    updateNameMw(camName)
}
