/*
 * Rethrows an FCM token save failure wrapped by NetworkUtils, passing ErrorMessages.generalErrors
 * where the other handlers pass null.
 */
package com.zalmevex.network.apiHelper

import app.common.ErrorMessages
import app.error.NetworkUtils

fun BaseUrlApiHelper.saveFcmTokenError(error: Throwable): Nothing =
    throw NetworkUtils.wrapException(error, ErrorMessages.generalErrors)
