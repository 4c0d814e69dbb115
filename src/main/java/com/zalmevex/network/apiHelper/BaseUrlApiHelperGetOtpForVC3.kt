package com.zalmevex.network.apiHelper

import app.common.ErrorMessages
import app.error.NetworkUtils

/**
 * Rethrows a failure of [getOtpForVC] wrapped with the mobile error messages.
 */
internal fun BaseUrlApiHelper.getOtpForVCError(throwable: Throwable): Nothing =
    throw NetworkUtils.wrapException(throwable, ErrorMessages.mobileErrors)
