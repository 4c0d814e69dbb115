/*
 * Starts the vendor camera SDK for one device type, then either hands the device list to the view
 * model's SDK callback or ends loading with an empty camera list.
 */
package com.zalmevex.xsafesdk.viewmodel

import android.app.Application

import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager

internal class CamSdkInitCoroutine(private val deviceType: DeviceType, private val application: Application, private val viewModel: CameraViewModel,private val devicesItemList: List<UserDevicesItem>){
    suspend fun run(){
        VendorManager.initializeVendor(deviceType, application)?.let {
            viewModel.handleSDKCallback(devicesItemList,deviceType)
        } ?: run {
            viewModel.loading.postValue(false)
            viewModel.cameraListLiveData.postValue(ArrayList())
        }
    }
}
