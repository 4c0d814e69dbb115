/*
 * Throws the held Throwable after wrapping it via NetworkUtils.wrapException with null.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils

internal class SetFlipModeError(
    private val error: Throwable
) {
    fun throwWrapped(): Nothing {
        throw NetworkUtils.wrapException(error, null)
    }
}
