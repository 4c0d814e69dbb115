/*
 * Callbacks for Wi-Fi being switched on and switched off.
 */
package com.zalmevex.network.wifiUtility;

public interface WifiStateListener {

    void onWifiEnabled();

    void onWifiDisabled();
}
