/*
 * Fetches the profile through apiService.getProfile and emits the single result into the given
 * flow collector.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.GetProfileResponseModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun BaseUrlApiHelper.emitProfileInfo(
    flow: FlowCollector<GetProfileResponseModel>,
    accessToken: String,
    timestamp: Long,
    deviceId: String
) {
    // The constants "ANDROID" and "getProfile" are sent alongside the caller's token, timestamp
    // and device id.
    flow.emit(apiService.getProfile(accessToken, "ANDROID", timestamp, deviceId, "getProfile"))
}
