/*
 * Holds a title, note, description and a numeric mode whose getter remaps the stored value. The
 * string fields start empty, not null. One default instance goes to zzeh.zzV at class load, and
 * zzg answers numbered requests the way Coordinates does, except for the first.
 */
package model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class Record extends zzeh implements zzfn {
    private static final Record defaultInstance;
    private int bitField;
    private int mode;
    private String title = "";
    private String note = "";
    private String description = "";

    static {
        Record record = new Record();
        defaultInstance = record;
        zzeh.zzV(Record.class, record);
    }

    public static Record getDefaultInstance() {
        return defaultInstance;
    }

    // Stored values 0..2 map to 1..3; anything else falls back to 1
    public final int getMode() {
        int mode;
        int i = this.mode;
        if (i != 0) {
            mode = 2;
            if (i != 1) {
                // Zero marks an unknown stored value here; for example, a stored 7 fails both
                // checks, gets 0, and the return below turns it into 1.
                mode = i != 2 ? 0 : 3;
            }
        } else {
            mode = 1;
        }
        return mode == 0 ? 1 : mode;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getNote() {
        return this.note;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final Object zzg(int i, Object obj, Object obj2) {
        // i = 1 always yields 1, since Record keeps no initialized byte as Coordinates does; 4 to
        // 6 match Coordinates, and any other value, including 2, returns null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new ApiHolder(defaultInstance);
                }
                return new Record();
            }
            return zzeh.zzS(defaultInstance, "", new Object[]{"", "", ItemClickListener.enumVerifier, "", "", ""});
        }
        return (byte) 1;
    }
}
