/*
 * Reads the motion sensitivity configuration through getAlgorithmConfig and emits the returned
 * MotionSensitivityResponseModel to the collector, propagating any request failure.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.MotionSensitivityResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class EzApiHelperGetMotionSensitivity2(
    private val service: EzApiHelper,
    private val deviceSerial: String,
    private val accessKey: String,
) {
    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(collector: FlowCollector<MotionSensitivityResponseModel>)
    {
        // Unlike the channel-based helpers, this request carries only the serial and access key,
        // with no channel number.
        val apiResult = service.ezService.getAlgorithmConfig(
            deviceSerial = deviceSerial,
            accessKey = accessKey,
            api = "ezvizGetMotionSensitivityAPI"
        )
        collector.emit(apiResult)
    }
}
