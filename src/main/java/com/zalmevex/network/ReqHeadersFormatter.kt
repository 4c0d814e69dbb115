/*
 * Formats one header as "name = value" for breadcrumbs. The four auth and cookie headers are
 * matched case-insensitively and have their value masked. The single instance is shared through
 * the companion object.
 */
package com.zalmevex.network

class ReqHeadersFormatter private constructor() : (Pair<String, String>) -> CharSequence {
    override fun invoke(kvPair: Pair<String, String>): CharSequence {
        // For example, ("cookie", "a=1") becomes "cookie = ██".
        val value = if (isSensitive(kvPair.first)) "██" else kvPair.second
        return "${kvPair.first} = $value"
    }

    private fun isSensitive(name: String): Boolean =
        sensitiveHeaders.any { it.equals(name, ignoreCase = true) }

    companion object {
        val instance = ReqHeadersFormatter()

        private val sensitiveHeaders = listOf("Authorization", "Proxy-Authorization", "Cookie", "Set-Cookie")
    }
}
