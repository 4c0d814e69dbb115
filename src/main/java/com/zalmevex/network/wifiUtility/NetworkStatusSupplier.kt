package com.zalmevex.network.wifiUtility

import com.zalmevex.network.NetworkUtils

/**
 * Every call hands out the NetworkUtils object.
 */
internal object NetworkStatusSupplier : () -> NetworkUtils {
    override fun invoke(): NetworkUtils = NetworkUtils
}
