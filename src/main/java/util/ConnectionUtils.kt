/*
 * The check reports true if either the active network claims internet capability or the older
 * network-info API says it is connected.
 */
package util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether the device has a network that can reach the internet.
 */
object ConnectionUtils {

    fun isConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // With no active network this is null, and only the older connected check can then return
        // true.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        @Suppress("DEPRECATION")
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true ||
            connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Same result as isConnected.
     */
    fun isNetworkAvailable(context: Context): Boolean = isConnected(context)
}
