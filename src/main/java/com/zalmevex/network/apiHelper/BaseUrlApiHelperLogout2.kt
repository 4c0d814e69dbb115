/*
 * Wraps the logout request in a cold flow that sends nothing until collected, then makes one call
 * and emits its response.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.LogoutReqModel
import com.zalmevex.network.model.LogoutResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the logout response; the request's token is also sent separately.
 */
internal fun BaseUrlApiHelper.logout(
    msisdn: String,
    msisdnSec: Long,
    versionCode: String,
    sessionName: String,
    requestModel: LogoutReqModel
): Flow<LogoutResponseModel> = flow {
    // The token is read from requestModel and passed as its own argument while the whole model is
    // also sent.
    emit(
        apiService.logout(
            msisdn,
            msisdnSec,
            "ANDROID",
            versionCode,
            sessionName,
            requestModel.token,
            requestModel,
            "logoutAPI"
        )
    )
}
