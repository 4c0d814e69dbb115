package com.zalmevex.network.apiHelper

import app.error.NetworkUtils

/*
 * This file rethrows getAccount failures through NetworkUtils.
 */

private fun getAccountError(exception: Throwable): Nothing {
    // Never returns: every failure is rethrown wrapped, with null as the second argument.
    throw NetworkUtils.wrapException(exception, null)
}
