package com.zalmevex.network.apiHelper

import app.common.ErrorMessages
import app.error.NetworkUtils

/**
 * Rethrows a failure of [getOtp] wrapped with the mobile error messages.
 */
internal fun BaseUrlApiHelper.getOtpError(throwable: Throwable): Nothing =
    throw NetworkUtils.wrapException(throwable, ErrorMessages.mobileErrors)
