// Stand-in for the camera vendor SDK's com.videogo.wificonfig.APWifiConfig (not served by any
// registry): the callback of Wi-Fi setup through the camera's own hotspot.
package com.videogo.wificonfig;

public class APWifiConfig {
    public abstract static class APConfigCallback {
        public abstract void OnError(int errorCode);

        public abstract void onInfo(int code, String information);

        public abstract void onSuccess();
    }
}
