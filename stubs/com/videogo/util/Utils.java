// Stand-in for the camera vendor SDK's com.videogo.util.Utils (not served by any registry): the
// one date helper the app calls.
package com.videogo.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Utils {
    public static String calendar2String(Calendar calendar) {
        if (calendar == null) return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
}
