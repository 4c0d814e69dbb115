/*
 * Turns a stored error into a thrown exception via NetworkUtils.wrapException and never returns
 * normally.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils

internal class SetCloudStorageEnableViaCardPasswordError(
    private val error: Throwable
) {
    fun throwWrapped(): Nothing {
        throw NetworkUtils.wrapException(error, null)
    }
}
