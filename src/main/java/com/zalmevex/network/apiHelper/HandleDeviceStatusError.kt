/*
 * Emits nothing and always throws NetworkUtils.wrapException(error, null) to the caller.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.handleDeviceStatusError(error: Throwable) {
    throw NetworkUtils.wrapException(error, null)
}
