package com.zalmevex.network.apiHelper

import app.error.NetworkUtils

/**
 * Mirrors `.catch {}` inside `setMotionSensitivity()`. Wraps and rethrows the exception.
 */
internal fun setMotionSensitivityError(e: Throwable): Unit {
    // Always throws, so this never returns; collectors see the wrapped exception.
    throw NetworkUtils.wrapException(e, null)
}
