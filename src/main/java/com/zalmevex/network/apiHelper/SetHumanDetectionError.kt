/*
 * Rethrows the stored error, wrapped by NetworkUtils.wrapException with a null argument.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils

internal class SetHumanDetectionError(
    private val error: Throwable
) {
    fun throwWrapped(): Nothing {
        throw NetworkUtils.wrapException(error, null)
    }
}
