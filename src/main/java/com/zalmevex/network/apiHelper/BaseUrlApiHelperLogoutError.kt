/*
 * Rethrows a logout failure after NetworkUtils.wrapException wraps it, passing null as the second
 * argument.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils

fun BaseUrlApiHelper.logoutError(error: Throwable): Nothing =
    throw NetworkUtils.wrapException(error, null)
