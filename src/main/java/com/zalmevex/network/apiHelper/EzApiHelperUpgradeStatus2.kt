/*
 * Emits into the receiving collector the response of ezService.upgradeDevice for one device
 * serial, called with the token and a fixed tag.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseResponseModel>.emitUpgradeStatus(
    helper: EzApiHelper,
    token: String,
    deviceSerial: String
) {
    emit(
        helper.ezService.upgradeDevice(
            token, deviceSerial,
            "ezvizGetUpgradeStatusAPI"
        )
    )
}
