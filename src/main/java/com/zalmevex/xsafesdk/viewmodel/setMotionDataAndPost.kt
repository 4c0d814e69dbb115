package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.sdk.AreaData
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.CommonUtils

/**
 * Call the SDK api to persist motion setting data on the device
 *
 * @param cameraDataModel device data object
 * @param decimalList grid data object
 */
suspend fun CameraViewModel.setMotionDataAndPost(
    cameraDataModel: CameraDataModel,
    decimalList: List<Int>
){
    // joinToString gives "1, 2, 3", and removing the spaces sends "1,2,3". A null serial is sent
    // as an empty string.
    val result = VendorManager.setMotionArea(CommonUtils.getDeviceTypeForSerial(cameraDataModel.deviceSerial?:""), cameraDataModel.deviceSerial?:"", cameraDataModel.cameraNum, decimalList.joinToString().replace(" ", ""))
    // A null result counts as failure.
    if (result == true){
        setMotionAreaLiveData.postValue(DataState.Success(true))
        // On success, the grid that was sent is also posted as AreaData on motionAreaLiveData.
        val areaData = AreaData()
        areaData.area = decimalList
        areaData.deviceSerial = cameraDataModel.deviceSerial
        motionAreaLiveData.postValue(DataState.Success(areaData))
    } else {
        setMotionAreaLiveData.postValue(DataState.Error(Exception()))
    }
}
