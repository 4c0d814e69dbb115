package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.FCMTokenSaveResponse
import com.zalmevex.xsafesdk.model.DataState

internal typealias FcmTokenSavedHandling = (FCMTokenSaveResponse) -> Unit

/**
 * Resets the "fcmTokenLiveData" retry counter, so a later failure starts counting from zero.
 */
internal val AccountViewModel.onFcmTokenSaved: FcmTokenSavedHandling
    get() = { saveFCMTokenResponse ->
        retryMap.remove("fcmTokenLiveData")
        fcmTokenLiveData.postValue(DataState.Success(saveFCMTokenResponse))
    }
