/*
 * Resets the count that handleVCForDeletedDevicesError keeps under verifyOTPForVCLivedata, then
 * posts the model as Success there.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.GetVCResponseModel
import com.zalmevex.xsafesdk.model.DataState

internal suspend fun AccountViewModel.onVCForDeletedDevicesSuccess(model: GetVCResponseModel) {

    retryMap.remove("verifyOTPForVCLivedata")
    verifyOTPForVCLivedata.postValue(DataState.Success(model))
}
