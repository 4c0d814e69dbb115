/*
 * Rethrows an alarm-setting failure as the exception from NetworkUtils.wrapException; the
 * collector is never given a value.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.EZBaseModel
import app.error.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal class SetAlarmExceptionHandler {
  suspend operator fun invoke(flowCollector: FlowCollector<EZBaseModel>, throwable: Throwable): Nothing = throw NetworkUtils.wrapException(throwable, null)
}
