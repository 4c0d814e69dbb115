package com.zalmevex.network.apiHelper

import app.error.NetworkUtils

/**
 * Mirrors `.catch {}` inside `setMotionSound()`. Wraps and rethrows the exception.
 */
internal fun setMotionSoundError(e: Throwable): Unit {
    // Always throws, so this never returns; collectors see the wrapped exception.
    throw NetworkUtils.wrapException(e, null)
}
