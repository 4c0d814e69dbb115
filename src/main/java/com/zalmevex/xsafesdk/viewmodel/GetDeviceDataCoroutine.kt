/*
 * Handles a successful device-data fetch: clears the image retry counter, maps the returned list
 * to cameras and posts it as success.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.DevicesDataModel
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.mapDeviceDataList

internal class GetDeviceDataCoroutine(private val viewModel: CameraViewModel){
    fun run(it: DevicesDataModel) {
        // handleDeviceDataError keeps its one network retry under this key.
        viewModel.retryMap.remove("cameraImageLiveData")
        // When data is null, no state is posted.
        it.data?.let { data ->
            val cameras = data.mapDeviceDataList()

            viewModel.cameraImageLiveData.postValue(DataState.Success(cameras))
        }
    }
}
