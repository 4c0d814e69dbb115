/*
 * Wraps any failure in this flow with NetworkUtils.wrapException and throws the result, so nothing
 * is ever emitted.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal class GetScheduleCameraExceptionHandler {
  suspend operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable): Nothing = throw NetworkUtils.wrapException(throwable, null)
}
