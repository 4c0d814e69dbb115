/*
 * Rethrows a failed profile update after NetworkUtils wraps it, passing null instead of an
 * error-message set.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import app.error.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun updateProfileError(collector: FlowCollector<BaseResponseModel>, t: Throwable) {
        throw NetworkUtils.wrapException(t, null)
    }
