/*
 * Fetches the detection-zone settings for one device channel through getMotionDetect and emits the
 * MotionAreaResModel it returns into the caller's collector. A failing call throws out of invoke
 * and emits nothing.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.MotionAreaResModel
import kotlinx.coroutines.flow.FlowCollector

internal class EzApiHelperGetMotionForDevice2(
    private val service: EzApiHelper,
    private val deviceSerial: String,
    private val accessKey: String,
    private val channel: Int
) {
    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(collector: FlowCollector<MotionAreaResModel>)
    {
        val apiResult = service.ezService.getMotionDetect(
            deviceSerial = deviceSerial,
            accessKey = accessKey,
            channelNo = channel,
            api = "ezvizGetDetectionZoneAPI"
        )
        // The emission happens only after the suspended request has returned a result.
        collector.emit(apiResult)
    }
}
