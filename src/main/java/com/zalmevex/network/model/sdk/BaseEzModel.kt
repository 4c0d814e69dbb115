/*
 * Open base for request models that share a device serial, app key, access token and client
 * details. Every field defaults to an empty string except featureCode, which is "1", and
 * clientType, which is "2".
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
open class BaseEzModel {

    var deviceSerial: String = ""
    var appKey: String = ""
    var accessToken: String = ""
    var osVersion: String = ""
    var netType: String = ""
    var sdkVersion: String = ""
    var featureCode: String = "1"
    var clientType: String = "2"

    /**
     * Builds a one-line summary for logs that prints the other fields as they are but hides appKey
     * and accessToken. A non-empty key or token shows as "***" and an empty one shows as nothing,
     * so neither value is ever printed.
     */
    fun logModelInfo(): String{
       return "[ deviceSerial = $deviceSerial, appKey = ${mask(appKey)}, accessToken = ${mask(accessToken)}, osVersion = $osVersion," +
                " netType = $netType, sdkVersion = $sdkVersion, featureCode = $featureCode, clientType = $clientType" +
                " ]"
    }

    private fun mask(value: String): String = if (value.isEmpty()) "" else "***"
}
