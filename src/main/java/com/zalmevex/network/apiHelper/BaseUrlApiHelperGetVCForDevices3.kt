package com.zalmevex.network.apiHelper

import app.error.NetworkUtils

/**
 * Rethrows a failure of [getVCForDevices] wrapped without extra error messages.
 */
internal fun BaseUrlApiHelper.getVCForDevicesError(throwable: Throwable): Nothing =
    throw NetworkUtils.wrapException(throwable, null)
