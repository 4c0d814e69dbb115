package com.zalmevex.network

object NetworkConstants {

    const val ORDER_DETAIL_URL = "/api/v1.0/accounts/{accountId}/orders/{orderId}"

    /**
     * The one setting for every server address the code names (gateway, camera API, telemetry):
     * when the system property is set, all of them point at that URL (the local stand-in);
     * otherwise the named address is used.
     */
    const val BACKEND_URL_PROPERTY = "xsafe.backend.url"

    fun backendUrl(namedUrl: String): String = System.getProperty(BACKEND_URL_PROPERTY) ?: namedUrl
}
