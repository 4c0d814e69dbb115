/*
 * Rethrows any token-validation failure as NetworkUtils.wrapException's result, without an error
 * map.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils

fun validateTokenError(e: Throwable): Nothing {
    throw NetworkUtils.wrapException(e, null)
}
