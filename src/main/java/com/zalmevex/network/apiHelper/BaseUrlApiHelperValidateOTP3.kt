/*
 * Rethrows any OTP-validation failure after NetworkUtils wraps it, with null for the error-message
 * set.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import app.error.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun validateOtpError(collector: FlowCollector<BaseResponseModel>, t: Throwable) {
        throw NetworkUtils.wrapException(t, null)
    }
