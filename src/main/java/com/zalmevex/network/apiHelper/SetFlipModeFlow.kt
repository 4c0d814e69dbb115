/*
 * Requests a flip change for one device channel through ezService.setPtzMirror and emits the
 * single response to the collector.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SetFlipModeFlow(
    private val apiHolder: EzApiHelper,
    private val deviceSerial: String,
    private val flipIntentType: String,
    private val channelNo: Int
) {
    /**
     * Fixed value sent as the fourth argument, so callers cannot choose it.
     */
    private val type = 2

    suspend fun collect(collector: FlowCollector<BaseResponseModel?>) {
        val response = apiHolder.ezService.setPtzMirror(deviceSerial, flipIntentType, channelNo, type,
            "ezvizSetFlipCameraAPI"
        )
        collector.emit(response)
    }
}
