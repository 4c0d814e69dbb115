/*
 * Rethrows a device-info flow failure after wrapping it with NetworkUtils.wrapException; the
 * Nothing return type means the collector never receives a value.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.DeviceInfoMain
import app.error.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal class GetSelectedDeviceInfoExceptionHandler {
  suspend operator fun invoke(flowCollector: FlowCollector<DeviceInfoMain>, throwable: Throwable): Nothing = throw NetworkUtils.wrapException(throwable, null)
}
