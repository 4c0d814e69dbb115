/*
 * Refreshes the scanner's filtered scan results on each broadcast, but only while the scanner's
 * scanReceiver field is set to some instance.
 */
package com.zalmevex.network.wifiUtility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ScanResultsReceiver(private val manager: WifiScanner): BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (manager.scanReceiver != null) {
            manager.updateScanResults()
        }
    }
}
