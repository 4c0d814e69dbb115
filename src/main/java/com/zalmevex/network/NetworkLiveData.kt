/*
 * Exposes connectivity as a LiveData<Boolean>. When it gains its first active observer, it posts
 * the current state and registers a NetworkChangeCallback, which then posts true or false as
 * matching networks appear or disappear. When the last observer leaves, the callback is
 * unregistered. This pairing keeps registration balanced across lifecycle changes.
 */
package com.zalmevex.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData
import util.ConnectionUtils

class NetworkLiveData(
    context: Context
) : LiveData<Boolean>() {

    private val networkCallback: NetworkChangeCallback? = NetworkChangeCallback(this)

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Computed once at construction and never refreshed, so it can differ from the posted value.
     */
    val isConnected: Boolean = ConnectionUtils.isConnected(context)

    /**
     * Widened to public because LiveData.postValue is protected and NetworkChangeCallback has to
     * call it.
     */
    public override fun postValue(value: Boolean?) {
        super.postValue(value)
    }

    override fun onActive() {
        super.onActive()
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // With no active network the capabilities are null, so the result is false. An unvalidated
        // VPN still counts as connected through isVpn.
        val isInternet = networkCapabilities!=null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val isVpn = networkCapabilities!=null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        postValue(isInternet || isVpn)
        // The added capabilities must all be present, while the transport types match if any one
        // applies. Ethernet joins the list only on Android 12 and later.
        val requestBuilder = NetworkRequest.Builder().apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        }.build()
        networkCallback?.let { connectivityManager.registerNetworkCallback(requestBuilder, it) }
    }

    override fun onInactive() {
        super.onInactive()
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
    }
}
