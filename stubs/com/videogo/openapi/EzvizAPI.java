// Stand-in for the camera vendor SDK's com.videogo.openapi.EzvizAPI (not served by any registry):
// the app key given at init and the current network type.
package com.videogo.openapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class EzvizAPI {
    private static final EzvizAPI INSTANCE = new EzvizAPI();
    String appKey = "";
    Context context;

    public static EzvizAPI getInstance() {
        return INSTANCE;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNetType() {
        if (context == null) return "UNKNOWN";
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) return "UNKNOWN";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "WIFI";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "MOBILE";
        return "UNKNOWN";
    }
}
