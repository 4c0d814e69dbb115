/*
 * Wraps the held Throwable through NetworkUtils.wrapException, passing null, then throws it.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils

internal class SetMotionForDeviceError(
    private val error: Throwable
) {
    fun throwWrapped(): Nothing {
        throw NetworkUtils.wrapException(error, null)
    }
}
