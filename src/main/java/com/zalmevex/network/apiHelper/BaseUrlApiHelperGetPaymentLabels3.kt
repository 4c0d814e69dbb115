package com.zalmevex.network.apiHelper

import app.error.NetworkUtils

/**
 * Rethrows a failure of [getPaymentLabels] wrapped without extra error messages.
 */
internal fun BaseUrlApiHelper.getPaymentLabelsError(throwable: Throwable): Nothing =
    throw NetworkUtils.wrapException(throwable, null)
