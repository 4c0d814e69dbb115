package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager

/**
 * Inserts live camera info into database
 */
internal suspend fun insertDbCameraInfo(
    cameraLiveInfo: CameraInfo,
    fragment: QRScannerFragment,
    mCameraInfo: CameraInfo?
) {
    // An empty model is looked up by serial; a missing model stays missing
    cameraLiveInfo.model = cameraLiveInfo.model?.let { model ->
        if (model.isEmpty()) {
            // The serial is taken from mCameraInfo's location, not from cameraLiveInfo.
            VendorManager.getModelTypeForSerial(DeviceType.EZVIZ, mCameraInfo?.location ?: "")
        } else {
            model
        }
    }
    // The insert happens after the model is resolved, so the database gets the looked-up model.
    fragment.appViewModel.insertCameraInfo(cameraLiveInfo)
}
