/*
 * Sends a profile update through apiService and emits its single response to the caller's
 * collector, so each call yields exactly one value.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.ProfileUpdateReqModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun BaseUrlApiHelper.updateProfileFlow(
        ssoToken: String,
        userId: Long,
        sessionId: String,
        deviceId: String,
        req: ProfileUpdateReqModel,
        collector: FlowCollector<BaseResponseModel>
    ) {
        // Platform is fixed to "ANDROID" and the trailing tag to "profileUpdate"; argument order
        // must match updateProfile's parameters.
        collector.emit(apiService.updateProfile(ssoToken, "ANDROID", userId, sessionId, deviceId, req, "profileUpdate"))
    }
