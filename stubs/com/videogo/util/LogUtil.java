// Stand-in for the camera vendor SDK's com.videogo.util.LogUtil (not served by any registry):
// debug log to logcat while the SDK log is switched on.
package com.videogo.util;

import android.util.Log;

public class LogUtil {
    public static volatile boolean enabled = true;

    public static void d(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }
}
