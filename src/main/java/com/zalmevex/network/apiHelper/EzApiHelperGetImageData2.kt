/*
 * Fetches a captured image for one device channel and emits the resulting ImageResponseModel into
 * the caller's flow collector. Any exception from the captureImage call propagates out of invoke
 * before anything is emitted.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.ImageResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class EzApiHelperGetImageData2(
    private val service: EzApiHelper,
    private val deviceSerial: String,
    private val accessKey: String,
    private val channel: Int
) {
    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(collector: FlowCollector<ImageResponseModel>)
    {
        val apiResult = service.ezService.captureImage(
            deviceSerial = deviceSerial,
            accessKey = accessKey,
            channelNo = channel,
            api = "ezvizCaptureImageAPI"
        )
        // Each invoke emits at most one value.
        collector.emit(apiResult)
    }
}
