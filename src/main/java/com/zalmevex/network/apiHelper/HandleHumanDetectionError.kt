/*
 * Never emits. It rethrows error after wrapping it through NetworkUtils.wrapException with null.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.handleHumanDetectionError(error: Throwable) {
    throw NetworkUtils.wrapException(error, null)
}
