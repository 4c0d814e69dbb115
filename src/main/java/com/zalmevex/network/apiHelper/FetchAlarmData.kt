/*
 * Requests alarms for one device and session between startTime and endTime through api.ezService,
 * then emits that single response to the collector.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.AlarmResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AlarmResponse>.fetchAlarmData(
    api: EzApiHelper,
    deviceId: String,
    sessionId: String,
    startTime: Long,
    endTime: Long
) {
    val response = api.ezService.listAlarms(
        deviceId,
        sessionId,
        startTime,
        endTime,
        "ezvizGetAlarmDataAPI"
    )
    emit(response)
}
