package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

/*
 * This file emits the addPermission response from the EZVIZ service.
 */

private suspend fun FlowCollector<BaseResponseModel>.emitAddPermission(
    model: BaseResponseModel
) {
    // Emits exactly once, suspending until the collector has handled the model.
    emit(model)
}
