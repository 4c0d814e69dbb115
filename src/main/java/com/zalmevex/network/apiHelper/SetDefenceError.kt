/*
 * Wraps the held error with NetworkUtils.wrapException, null second argument, and throws it.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils

internal class SetDefenceError(
    private val error: Throwable
) {
    fun throwWrapped(): Nothing {
        throw NetworkUtils.wrapException(error, null)
    }
}
