/*
 * Rethrows a failure from loading the user's devices as NetworkUtils' wrapped error, passing null
 * for the messages, so the declared Flow is never produced.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.UserDevicesResponseModel
import app.error.NetworkUtils
import kotlinx.coroutines.flow.Flow

internal fun BaseUrlApiHelper.fetchMyDevicesErrorHandler(e: Throwable): Flow<UserDevicesResponseModel> {
    throw NetworkUtils.wrapException(e, null)
}
