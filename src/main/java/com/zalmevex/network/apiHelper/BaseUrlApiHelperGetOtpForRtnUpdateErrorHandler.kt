/*
 * Rethrows a failure from requesting an OTP as NetworkUtils' wrapped error with null messages; it
 * never returns normally.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import app.error.NetworkUtils
import kotlinx.coroutines.flow.Flow

internal fun BaseUrlApiHelper.getOtpForRtnUpdateErrorHandler(e: Throwable): Flow<BaseResponseModel?> {
    throw NetworkUtils.wrapException(e, null)
}
