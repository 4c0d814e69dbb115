/*
 * Rethrows a captured Throwable after wrapping it with NetworkUtils.wrapException, passing null.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils

internal class SetCameraStatusOptionError(
    private val error: Throwable
) {
    fun throwWrapped(): Nothing {
        throw NetworkUtils.wrapException(error, null)
    }
}
