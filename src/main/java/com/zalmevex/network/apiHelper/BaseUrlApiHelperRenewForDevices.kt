/*
 * Sends a subscription renewal through apiService.renew and emits its one response into the
 * caller's flow collector.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.RenewReqModel
import com.zalmevex.network.model.RenewResModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun BaseUrlApiHelper.emitRenewForDevices(
    flow: FlowCollector<RenewResModel>,
    accessToken: String,
    timestamp: Long,
    deviceId: String,
    renewToken: String,
    renewRequest: RenewReqModel
) {
    // The arguments are positional, in this order: token, "ANDROID", timestamp, device id, renew
    // token, request body, then the trailing constant string.
    flow.emit(
        apiService.renew(
            accessToken,
            "ANDROID",
            timestamp,
            deviceId,
            renewToken,
            renewRequest,
            "subscriptionRenewAPI"
        )
    )
}
