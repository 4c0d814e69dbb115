// Stand-in for the camera vendor SDK's com.ezviz.sdk.configwifi.EZConfigWifiInfoEnum (not served
// by any registry): Wi-Fi setup progress information codes.
package com.ezviz.sdk.configwifi;

public enum EZConfigWifiInfoEnum {
    CONNECTING_TO_WIFI(2), CONNECTED_TO_WIFI(3), CONNECTED_TO_PLATFORM(4);

    public final int code;

    EZConfigWifiInfoEnum(int code) {
        this.code = code;
    }
}
