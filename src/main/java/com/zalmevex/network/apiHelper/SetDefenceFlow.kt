/*
 * Posts a defence setting for one device serial through ezService.setDefence and hands the single
 * response to the collector.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SetDefenceFlow(
    private val apiHolder: EzApiHelper,
    private val deviceSerial: String,
    private val defence: String,
    private val defenceTime: Int
) {

    suspend fun collect(collector: FlowCollector<BaseResponseModel?>) {
        // The last argument is a fixed name string, the same on every call.
        val response = apiHolder.ezService.setDefence(deviceSerial, defence, defenceTime,"ezvizSetAllNotificationAPI")
        collector.emit(response)
    }
}
