/*
 * Rethrows a sub-account token flow failure as the exception built by NetworkUtils.wrapException,
 * with null as its second argument.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import app.error.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal class GetSubAccountTokenExceptionHandler {
  suspend operator fun invoke(flowCollector: FlowCollector<BaseResponseModel>, throwable: Throwable): Nothing = throw NetworkUtils.wrapException(throwable, null)
}
