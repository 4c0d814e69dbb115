package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.xsafesdk.model.DataState

/**
 * Clears the retry count of the camera name update and posts the successful response
 *
 * @param model response of the update call
 */
internal fun CameraViewModel.handleUpdateCamSuccess(model: BaseResponseModel) {
    // Clearing the count means a later HTTP failure gets its single retry again.
    retryMap.remove("updateCamLiveData")
    updateCamLiveData.postValue(DataState.Success(model))
}
