/*
 * Relays network availability from ConnectivityManager to one of two receivers, and the
 * constructor used fixes which. A NetworkLiveData receives true or false through postValue, which
 * LiveData delivers on the main thread. A Glide ConnectivityListener is called inside a Runnable
 * posted to a MainThreadHandler's handler. The callbacks arrive on a ConnectivityManager thread,
 * which is why both paths hand the value over to the main thread.
 */
package com.zalmevex.network

import android.net.ConnectivityManager
import android.net.Network
import com.bumptech.glide.manager.ConnectivityMonitor
import threading.MainThreadHandler

// kind 0 posts the state to the live data; kind 1 notifies the monitor on the main thread
class NetworkChangeCallback private constructor(
    private val kind: Int,
    private val liveData: Any
) : ConnectivityManager.NetworkCallback() {

    /**
     * The primary constructor is private, so kind always matches the receiver's type and the casts
     * in the callbacks hold.
     */
    constructor(liveData: NetworkLiveData) : this(0, liveData)
    constructor(monitor: ConnectivityMonitor.ConnectivityListener) : this(1, monitor)

    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                super.onAvailable(network)
                (liveData as NetworkLiveData).postValue(true)
            }
            else -> {
                val r = Runnable { (liveData as ConnectivityMonitor.ConnectivityListener).onConnectivityChanged(true) }
                // Each event builds a new MainThreadHandler(0) just to post a single Runnable.
                MainThreadHandler(0).handler.post(r)
            }
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                super.onLost(network)
                (liveData as NetworkLiveData).postValue(false)
            }
            else -> {
                val r = Runnable { (liveData as ConnectivityMonitor.ConnectivityListener).onConnectivityChanged(false) }
                MainThreadHandler(0).handler.post(r)
            }
        }
    }
}
