/*
 * Rethrows any upgrade-status failure as NetworkUtils.wrapException's result, without an error
 * map.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils

fun upgradeStatusError(e: Throwable): Nothing {
    throw NetworkUtils.wrapException(e, null)
}
