/*
 * Never emits anything. It always throws what NetworkUtils.wrapException returns for error and
 * null.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.handleDeviceAlarmListInformationError(error: Throwable) {
    throw NetworkUtils.wrapException(error, null)
}
