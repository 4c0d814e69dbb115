// Stand-in for the camera vendor SDK's com.videogo.util.LocalInfo (not served by any registry):
// the app identity and token the SDK holds, read for request logging.
package com.videogo.util;

import android.content.Context;
import android.provider.Settings;

import com.videogo.openapi.EZGlobalSDK;
import com.videogo.openapi.bean.EZAccessToken;

public class LocalInfo {
    private static final LocalInfo INSTANCE = new LocalInfo();
    private Context context;

    public static LocalInfo getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getHardwareCode() {
        if (context == null) return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getPackageName() {
        return context == null ? "" : context.getPackageName();
    }

    public String getAppName() {
        if (context == null) return "";
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public EZAccessToken getEZAccesstoken() {
        return EZGlobalSDK.getInstance().getEZAccessToken();
    }
}
