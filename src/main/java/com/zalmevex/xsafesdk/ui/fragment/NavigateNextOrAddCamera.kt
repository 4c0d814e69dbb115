/*
 * Builds camera info from scanned device details, posts it with matching device data to the view
 * models, probes the device and navigates with the result on localMainScope.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.utils.findDeviceData
import com.zalmevex.xsafesdk.utils.getDeviceDataList
import kotlinx.coroutines.withContext

internal suspend fun QRScannerFragment.navigateNextOrAddCamera(deviceDetails: List<String>) {
    // deviceDetails needs at least four entries: index 1 is the serial looked up here, and index 3
    // is used when that lookup returns an empty string.
    val deviceType =
        VendorManager.getModelTypeForSerial(DeviceType.EZVIZ, deviceDetails[1])
            .ifEmpty { deviceDetails[3] }
    val deviceData = camViewModel.cameraImageLiveData.getDeviceDataList()?.findDeviceData(deviceType)
    val cameraInfo = getCameraInfoModel(deviceDetails, deviceData?.middlewareDeviceType)

    // A null or empty location stops here, before anything is posted or probed.
    if (cameraInfo.location.isNullOrEmpty()){
        withContext(localMainScope){ handleNavigateNextError(this@navigateNextOrAddCamera) }
        return
    }

    if (cameraInfo.model?.isEmpty() == true)
        cameraInfo.model =  VendorManager.getModelTypeForSerial(DeviceType.EZVIZ, cameraInfo.location)

    // Stored under the same deviceDetails[1] used for the lookup.
    deviceData?.let { camViewModel.deviceDataMap[deviceDetails[1]] = it }
    viewModel.cameraInfoLiveData.postValue(cameraInfo)
    viewModel.deviceDataModel.postValue(deviceData)
    // A null location or serial is passed as an empty string.
    val cameraIntelType = viewModel.probeDeviceInfo(cameraInfo.location ?: "", cameraInfo.serialNo ?:"")
    withContext(localMainScope){ navigateProbeLiveData(this@navigateNextOrAddCamera, cameraIntelType, cameraInfo) }
}
