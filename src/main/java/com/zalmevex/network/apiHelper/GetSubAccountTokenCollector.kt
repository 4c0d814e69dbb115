/*
 * Re-emits a response model that was already obtained, unchanged, into the collector, without
 * making any service call itself.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class GetSubAccountTokenCollector {
  suspend operator fun invoke(flowCollector: FlowCollector<BaseResponseModel>, it: BaseResponseModel) {
    flowCollector.emit(it)
  }
}
