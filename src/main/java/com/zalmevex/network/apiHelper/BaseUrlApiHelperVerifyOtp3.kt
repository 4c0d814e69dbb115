/*
 * Rethrows a failed OTP verification wrapped with ErrorMessages.authErrors, unlike the profile and
 * validation wrappers, which pass null.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.LoginResponseModel
import app.common.ErrorMessages
import app.error.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun verifyOtpError(collector: FlowCollector<LoginResponseModel>, t: Throwable) {
        throw NetworkUtils.wrapException(t, ErrorMessages.authErrors)
    }
