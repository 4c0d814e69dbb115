/*
 * Translates Wi-Fi state broadcasts into listener calls, but only while the scanner's
 * stateReceiver field is set. An enabled adapter always reports onWifiEnabled.
 */
package com.zalmevex.network.wifiUtility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

class WifiStateReceiver(private val manager: WifiScanner): BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (manager.stateReceiver == null)
            return
        val wifiManager = manager.wifiManager
        val listener = manager.listener
        if (wifiManager == null || wifiManager.isWifiEnabled) {

            listener?.onWifiEnabled()

        } else {
            if (wifiManager != null && !wifiManager.isWifiEnabled) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    listener?.onWifiDisabled()

                } else {
                    // Below API 29 a disabled adapter is switched back on instead of calling
                    // onWifiDisabled.
                    wifiManager.isWifiEnabled = true

                }
            }
        }
    }
}
