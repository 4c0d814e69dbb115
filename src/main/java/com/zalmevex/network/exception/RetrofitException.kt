/*
 * Unchecked exception that tags a failure with a Kind so callers can branch on its category; cause
 * is also passed to the superclass.
 */
package com.zalmevex.network.exception

class RetrofitException(message: String, val kind: Kind, override val cause: Throwable?) : RuntimeException(message, cause) {

    enum class Kind {
        NETWORK,
        HTTP,
        CONNECTIVITY,
        ACCOUNT,
        TOKEN,
        UNEXPECTED,
        MIDDLEWARE
    }

    companion object {
        val DEFAULT_CODE = 0

    }
}
