/*
 * Never emits. It throws whatever NetworkUtils.wrapException builds from error and null.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.handleAlarmDataError(error: Throwable) {
    throw NetworkUtils.wrapException(error, null)
}
