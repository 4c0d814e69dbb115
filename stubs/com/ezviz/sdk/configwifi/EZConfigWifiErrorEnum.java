// Stand-in for the camera vendor SDK's com.ezviz.sdk.configwifi.EZConfigWifiErrorEnum (not served
// by any registry): Wi-Fi setup error codes.
package com.ezviz.sdk.configwifi;

public enum EZConfigWifiErrorEnum {
    CONFIG_TIMEOUT(15), WRONG_DEVICE_VERIFY_CODE(16), WRONG_CONFIG_PARAM(17);

    public final int code;

    EZConfigWifiErrorEnum(int code) {
        this.code = code;
    }
}
