package com.zalmevex.network.wifiUtility

import com.zalmevex.network.NetworkUtils

/**
 * Every call builds a new NetworkUtils; nothing is cached between calls.
 */
internal object NetworkStatusSupplier : () -> NetworkUtils {
    override fun invoke(): NetworkUtils = NetworkUtils()
}
