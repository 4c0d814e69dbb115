/*
 * Never emits. It throws what NetworkUtils.wrapException builds from error with null.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.handleDeviceConfigError(error: Throwable) {
    throw NetworkUtils.wrapException(error, null)
}
