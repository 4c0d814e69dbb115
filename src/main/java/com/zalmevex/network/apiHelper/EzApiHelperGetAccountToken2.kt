package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.AccountTokenResponseModel
import kotlinx.coroutines.flow.FlowCollector

/*
 * This file emits the getAccountToken response from the EZVIZ service.
 */

private suspend fun FlowCollector<AccountTokenResponseModel>.emitAccountToken(
    model: AccountTokenResponseModel
) {
    // Emits exactly once, suspending until the collector has handled the model.
    emit(model)
}
