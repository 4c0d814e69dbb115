/*
 * Rethrows a device-data failure as NetworkUtils' wrapped error with null messages; the Flow
 * result is never returned.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.DevicesDataModel
import app.error.NetworkUtils
import kotlinx.coroutines.flow.Flow

internal fun BaseUrlApiHelper.getDeviceDataErrorHandler(e: Throwable): Flow<DevicesDataModel?> {
    throw NetworkUtils.wrapException(e, null)
}
