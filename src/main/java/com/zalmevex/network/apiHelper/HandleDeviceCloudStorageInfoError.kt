/*
 * Emits nothing and instead throws the result of NetworkUtils.wrapException applied to error and
 * null.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.handleDeviceCloudStorageInfoError(error: Throwable) {
    throw NetworkUtils.wrapException(error, null)
}
