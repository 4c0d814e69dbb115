/*
 * Clears the logout retry counter so later failures start from zero, then posts the successful
 * response.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.LogoutResponseModel
import com.zalmevex.xsafesdk.model.DataState

internal suspend fun AccountViewModel.onLogoutSuccess(model: LogoutResponseModel) {

    retryMap.remove("logoutLiveDataResponse")
    logoutLiveDataResponse.postValue(DataState.Success(model))
}
