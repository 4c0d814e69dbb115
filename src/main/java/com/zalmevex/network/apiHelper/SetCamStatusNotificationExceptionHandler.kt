/*
 * Rethrows a notification-switch failure wrapped by NetworkUtils.wrapException with a null second
 * argument, so the flow never emits a response.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import app.error.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal class SetCamStatusNotificationExceptionHandler {
  suspend operator fun invoke(flowCollector: FlowCollector<BaseResponseModel>, throwable: Throwable): Nothing = throw NetworkUtils.wrapException(throwable, null)
}
