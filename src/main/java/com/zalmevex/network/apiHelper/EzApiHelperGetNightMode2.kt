/*
 * Reads one night-vision value from a device channel through getKeyValueBySerial and emits the
 * returned ValueInfoBaseModel into the collector. The feature name is fixed inside the class,
 * while the value key comes from the caller, so one instance reads exactly one key.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.ValueInfoBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class EzApiHelperGetNightMode2(
    private val service: EzApiHelper,
    private val deviceSerial: String,
    private val channel: Int,
    private val valueKey: String
) {
    /**
     * Sent as the feature name on every request; only valueKey varies between instances.
     */
    private val featureName = "NightVision_Model"

    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(collector: FlowCollector<ValueInfoBaseModel>)
    {
        // The device serial is passed twice: once as the target device and once as a request field.
        val apiResult = service.ezService.getKeyValueBySerial(
            deviceSerial = deviceSerial,
            channelNo = channel,
            featureName = featureName,
            key = valueKey,
            deviceSerial1 = deviceSerial,
            api = "ezvizGetNightModeAPI",
        )
        collector.emit(apiResult)
    }
}
