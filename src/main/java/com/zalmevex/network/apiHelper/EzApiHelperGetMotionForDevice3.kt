/*
 * Rethrows the stored error after wrapping it with NetworkUtils.wrapException; the collector never
 * receives a value.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal class EzApiHelperGetMotionForDevice3(
    private val error:Throwable
) {
    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(collector: FlowCollector<*>)
    {
        throw NetworkUtils.wrapException(error, null)
    }
}
