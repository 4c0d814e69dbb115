package com.zalmevex.network.apiHelper

import app.common.ErrorMessages
import app.error.NetworkUtils

/**
 * Rethrows a failure of [getRefreshToken] wrapped with the user-not-found error messages.
 */
internal fun BaseUrlApiHelper.getRefreshTokenError(throwable: Throwable): Nothing =
    throw NetworkUtils.wrapException(throwable, ErrorMessages.userNotFoundErrors)
