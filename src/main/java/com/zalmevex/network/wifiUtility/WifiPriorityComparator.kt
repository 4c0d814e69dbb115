/*
 * Orders Wi-Fi configurations by ascending priority; a negative result puts p1 before p2.
 */
package com.zalmevex.network.wifiUtility

import android.net.wifi.WifiConfiguration

internal object WifiPriorityComparator : (WifiConfiguration, WifiConfiguration) -> Int {
    override fun invoke(p1: WifiConfiguration, p2: WifiConfiguration): Int = p1.priority - p2.priority
}
