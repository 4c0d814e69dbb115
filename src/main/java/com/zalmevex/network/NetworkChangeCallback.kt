package com.zalmevex.network

import android.net.ConnectivityManager
import android.net.Network
import com.bumptech.glide.disklrucache.c_2
import com.bumptech.glide.manager.r_2
import threading.MainThreadHandler

// kind 0 posts the state to the live data; kind 1 notifies the monitor on the main thread
class NetworkChangeCallback private constructor(
    private val kind: Int,
    private val liveData: Any
) : ConnectivityManager.NetworkCallback() {

    constructor(liveData: NetworkLiveData) : this(0, liveData)
    constructor(monitor: c_2) : this(1, monitor)

    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                super.onAvailable(network)
                (liveData as NetworkLiveData).postValue(true)
            }
            else -> {
                val r = r_2(this, true)
                MainThreadHandler.getHandler().post(r)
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
                val r = r_2(this, false)
                MainThreadHandler.getHandler().post(r)
            }
        }
    }
}
