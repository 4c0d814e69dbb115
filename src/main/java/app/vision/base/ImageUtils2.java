/*
 * Exposes one shared instance built in the static block; the logger created there is not stored.
 */
package app.vision.base;

import com.google.android.gms.common.internal.GmsLogger;

public final class ImageUtils2 {

    public static final ImageUtils2 INSTANCE;
    static {
        GmsLogger gmsLogger = new GmsLogger("MLKitImageUtils", "");
        INSTANCE = new ImageUtils2();
    }
}
