/*
 * Signals a connectivity failure as an IOException, so any handler that catches IOException also
 * catches this.
 */
package com.zalmevex.network.exception

import androidx.annotation.Keep
import com.zalmevex.network.model.ErrorBody
import java.io.IOException

@Keep
class NoConnectivityException : IOException() {

    /**
     * Builds a new ErrorBody each time it is read.
     */
    val localNetworkErrorBody: ErrorBody
        get() = ErrorBody("500", "Please check your network connection and try again.")
}
