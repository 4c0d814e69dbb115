/*
 * Builds a cold flow that asks apiService for the user's devices and emits that one response; the
 * request is sent again each time the flow is collected.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.UserDevicesResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun BaseUrlApiHelper.fetchMyDevicesFlow(
    token: String,
    userId: String,
    appVersion: Long,
    deviceId: String
): Flow<UserDevicesResponseModel> {
    return flow {
        // Arguments are positional, so userId must come before the fixed platform literal and
        // appVersion after it, matching getUserDevices.
        val response = apiService.getUserDevices(
            token, userId, "ANDROID", appVersion, deviceId, "getDevicesWithSubscriptionDetailsAPI"
        )
        emit(response)
    }
}
