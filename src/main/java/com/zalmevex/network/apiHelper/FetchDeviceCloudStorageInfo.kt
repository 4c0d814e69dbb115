/*
 * Never emits a BaseResponseModel, because every call throws NullPointerException immediately.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseResponseModel>.fetchDeviceCloudStorageInfo() {
    throw NullPointerException()
}
