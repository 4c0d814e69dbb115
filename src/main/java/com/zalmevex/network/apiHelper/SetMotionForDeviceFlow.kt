/*
 * Sends a motion-detection setting for one device channel through ezService.setMotionDetect,
 * passing value unchanged, and emits the single response to the collector.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SetMotionForDeviceFlow(
    private val apiHolder: EzApiHelper,
    private val deviceSerial: String,
    private val from: String,
    private val channelNo: Int,
    private val value: String
) {

    suspend fun collect(collector: FlowCollector<BaseResponseModel?>) {
        // Any exception from the request leaves collect before emit runs.
        val response = apiHolder.ezService.setMotionDetect(deviceSerial, from, channelNo, value,"ezvizSetDetectionZoneAPI")
        collector.emit(response)
    }
}
