/*
 * Reads the SD card recording state for one device channel through getDeviceKeyValueInfo and emits
 * the returned ValueInfoBaseModel. A failing request throws out of invoke without emitting.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.ValueInfoBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class EzApiHelperGetSDCardRecordingStatus2(
    private val service: EzApiHelper,
    private val deviceSerial: String,
    private val channel: Int,
    private val settingKey: String
) {
    private val recordModeKey = "Record_Mode"

    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(collector: FlowCollector<ValueInfoBaseModel>)
    {
        // The roles are inverted compared with the night-mode helper: the caller's settingKey goes
        // in as featureName, and the fixed Record_Mode string is sent as the key.
        val apiResult = service.ezService.getDeviceKeyValueInfo(
            deviceSerial = deviceSerial,
            channelNo = channel,
            featureName = settingKey,
            key = recordModeKey,
            api = "ezvizGetSdCardRecordingStatusAPI",
        )
        collector.emit(apiResult)
    }
}
