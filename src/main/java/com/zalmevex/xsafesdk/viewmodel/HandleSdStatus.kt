/*
 * For each subscribed camera in the list, in order, sets its EZVIZ SD-card recording status to 0,
 * passing an empty serial when none is set; unsubscribed cameras are skipped.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager

suspend fun CameraViewModel.handleSdStatus(camList: ArrayList<CameraDataModel>) {
    camList.filter { it.isSubscribed }.forEach {
        VendorManager.setSDCardRecordingStatus(
            DeviceType.EZVIZ, it.deviceSerial ?: "", it.cameraNum, 0
        )
    }
}
