/*
 * Never emits a model, because every call throws NullPointerException at once, before any network
 * access.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.AlarmResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AlarmResponseModel>.fetchDeviceAlarmListInformation() {
    throw NullPointerException()
}
