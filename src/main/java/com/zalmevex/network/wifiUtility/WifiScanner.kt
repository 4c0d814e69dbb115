/*
 * Wraps the system WifiManager and publishes filtered scan results through a LiveData that starts
 * as null. The two receiver fields act as on/off switches: each receiver checks its field is
 * non-null before doing anything, so clearing a field stops that receiver from acting.
 * updateScanResults is the single writer of scanResults and posts a new value only when location
 * permission is granted.
 */
package com.zalmevex.network.wifiUtility

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

class WifiScanner(val context: Context, listener: WifiStateListener?) {
    val listener: WifiStateListener?
    val scanResults: MutableLiveData<Collection<ScanResult>?>
    /**
     * Taken from the application context rather than the context passed in.
     */
    val wifiManager: WifiManager
    var scanReceiver: ScanResultsReceiver? = null
    var stateReceiver: WifiStateReceiver? = null

    init {
        scanResults = MutableLiveData<Collection<ScanResult>?>(null)
        wifiManager =
            context.getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        this.listener = listener
    }

     fun updateScanResults() {
        // Permission is not granted, return without scanning
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without permission nothing is posted, so observers keep the previous list, or null.
            return
        }

        // Keep only networks up to 2600 MHz that have a non-empty SSID
        val scanResultTemp: Collection<ScanResult>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            wifiManager
                .scanResults
                ?.filter { it.frequency <= 2600 && it.wifiSsid?.toString()?.isNotEmpty() == true }
        } else {
            wifiManager
                .scanResults
                ?.filter { it.frequency <= 2600 && it.SSID.isNotEmpty() }
        }

        // postValue lets this run off the main thread; a null scan list posts null, and a list
        // where every entry is filtered out posts an empty list.
        scanResults.postValue(scanResultTemp)
    }
}
