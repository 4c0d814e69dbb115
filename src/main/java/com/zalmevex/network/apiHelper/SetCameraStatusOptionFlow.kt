/*
 * Sends one switch-status request through apiHolder's ezService, passing the six constructor
 * values in their declared order, then emits that response to the given collector.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.EZBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SetCameraStatusOptionFlow(
    private val apiHolder: EzApiHelper,
    private val deviceSerial: String,
    private val channelNo: Int,
    private val status: Int,
    private val enable: Int,
    private val featureCode: String,
    private val reserveInfo: String
) {

    suspend fun collect(collector: FlowCollector<EZBaseModel?>) {
        val response = apiHolder.ezService.setSwitchStatus(
            deviceSerial, channelNo, status, enable, featureCode, reserveInfo
        )
        // Each collect emits exactly one value, and if setSwitchStatus throws, nothing is emitted.
        collector.emit(response)
    }
}
