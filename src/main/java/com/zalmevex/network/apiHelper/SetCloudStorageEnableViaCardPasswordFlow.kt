package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SetCloudStorageEnableViaCardPasswordFlow {
    // This request has no body to run; collecting always fails.
    suspend fun collect(collector: FlowCollector<BaseResponseModel?>) {
        // Thrown before any emit, so collectors never receive a value.
        throw NullPointerException()
    }
}
