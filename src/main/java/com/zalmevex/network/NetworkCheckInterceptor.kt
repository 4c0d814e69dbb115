/*
 * Fails a call before it reaches the network by throwing an IOException when ConnectionUtils
 * reports no connection. A null context skips the check entirely.
 */
package com.zalmevex.network

import android.content.Context
import util.ConnectionUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkCheckInterceptor(private val context: Context?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        if (context != null && !ConnectionUtils.isConnected(context)) {
            throw IOException()
        }

        return chain.proceed(chain.request())
    }
}
