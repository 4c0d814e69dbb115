/*
 * Fetches camera schedule plans in one batch request through getDefencePlanBatch and emits the
 * returned ScheduleModelRes into the collector. Request failures propagate out of invoke.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.ScheduleModelRes
import kotlinx.coroutines.flow.FlowCollector

internal class EzApiHelperGetScheduleCamera2(
    private val service: EzApiHelper,
    private val deviceSerial: String,
    private val channelNo: String,
    private val scheduleType: String
) {
    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(collector: FlowCollector<ScheduleModelRes>)
    {
        // The channel here is a String and is sent as plateChannel, unlike the Int channel used by
        // the other helpers.
        val apiResult = service.ezService.getDefencePlanBatch(
            deviceSerial = deviceSerial,
            plateChannel = channelNo,
            scheduleType = scheduleType,
            api = "ezvizGetScheduleCameraAPI"
        )

        collector.emit(apiResult)
    }
}
