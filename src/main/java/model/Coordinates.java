/*
 * Holds a latitude and longitude read through two getters. One default instance is built and
 * passed to zzeh.zzV at class load, and zzg answers numbered requests from zzeh.
 */
package model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class Coordinates extends zzeh implements zzfn {
    private static final Coordinates defaultInstance;
    private int bitField;
    /**
     * Starts at 2, a value zzg never writes back; it holds 0 or 1 once zzg's fallback branch has
     * run.
     */
    private byte initialized = 2;
    private double latitude;
    private double longitude;

    static {
        Coordinates coordinates = new Coordinates();
        defaultInstance = coordinates;
        zzeh.zzV(Coordinates.class, coordinates);
    }

    public static Coordinates getDefaultInstance() {
        return defaultInstance;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final Object zzg(int i, Object obj, Object obj2) {
        // With i counted from 1: 1 returns this byte, 4 a new instance, 5 an ApiHolder on the
        // default, 6 the default itself.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.initialized);
        }
        if (i2 == 2) {
            return zzeh.zzS(defaultInstance, "", new Object[]{"", "", ""});
        }
        if (i2 != 3) {
            if (i2 != 4) {
                if (i2 != 5) {
                    // Reached for i = 2 or any unmatched i; a null obj stores 0, any other obj
                    // stores 1.
                    this.initialized = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                }
                return defaultInstance;
            }
            return new ApiHolder(defaultInstance);
        }
        return new Coordinates();
    }
}
