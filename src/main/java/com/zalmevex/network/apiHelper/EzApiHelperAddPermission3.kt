package com.zalmevex.network.apiHelper

import app.error.NetworkUtils

/*
 * This file rethrows addPermission failures through NetworkUtils.
 */

private fun addPermissionError(exception: Throwable): Nothing {
    // Never returns: every failure is rethrown wrapped, with null as the second argument.
    throw NetworkUtils.wrapException(exception, null)
}
