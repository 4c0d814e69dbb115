/*
 * Sets the EZVIZ play key from a verification code, copies cameraDataModel's code to the camera
 * list entry with the same serial, and resets the view's error type.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager

fun DeviceDetailsFragment.updateVC(verificationCode: String) {
    // An empty code is passed on as an empty play key without decrypting.
    val playKey = if (verificationCode.isNotEmpty()) {
        EncryptionUtils.decrypt(verificationCode, false)
    } else {
        ""
    }
    VendorManager.setPlayKeyStartLive(DeviceType.EZVIZ, playKey, playerTag)
    viewModel.cameraListLiveData.value?.firstOrNull { model -> model.deviceSerial == cameraDataModel?.deviceSerial }
        ?.apply {
            this.verificationCode = cameraDataModel?.verificationCode ?: ""
        }
    mBinding?.sdCameraView?.camErrorType = -1
}
