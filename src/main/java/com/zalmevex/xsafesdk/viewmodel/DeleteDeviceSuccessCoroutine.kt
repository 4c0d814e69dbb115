/*
 * Clears the delete retry counter so a later failure gets a fresh network retry, then posts the
 * response as success.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.xsafesdk.model.DataState

internal class DeleteDeviceSuccessCoroutine(private val viewModel: CameraViewModel){
    fun run(value: BaseResponseModel){
        viewModel.retryMap.remove("deleteDeviceLiveData")
        viewModel.deleteDeviceLiveData.postValue(DataState.Success(value))
    }
}
