/*
 * Reads a device's configuration from the vendor SDK, showing the loader around the call if asked.
 * It sends the result to the callback when one is given, otherwise to the view model's
 * deviceConfig.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.CameraOption
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.utils.CommonUtils

internal class GetDeviceConfigCoroutine(private val showLoader:Boolean, private val viewModel: CameraViewModel, private val deviceSerial:String, private val callBack:((CameraOption) -> Unit)?){
    suspend fun run(){
        if(showLoader) viewModel.loading.postValue(true)
        // The device type is derived from the serial. A null result, or a result that is not a
        // CameraOption, becomes null.
        val resp = VendorManager.getDeviceConfig(CommonUtils.getDeviceTypeForSerial(deviceSerial), deviceSerial) as? CameraOption
        if(showLoader) viewModel.loading.postValue(false)
        resp?.let {
            if(callBack!=null){
                callBack.invoke(it)
            }else {
                viewModel.deviceConfig.postValue(it)
            }
        }?: run{
            callBack?.invoke(CameraOption())
        }
    }
}
