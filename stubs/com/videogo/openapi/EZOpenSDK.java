// Stand-in for the camera vendor SDK's com.videogo.openapi.EZOpenSDK (not served by any registry):
// only the log switch the app calls.
package com.videogo.openapi;

import com.videogo.util.LogUtil;

public class EZOpenSDK {
    public static void showSDKLog(boolean show) {
        LogUtil.enabled = show;
    }
}
