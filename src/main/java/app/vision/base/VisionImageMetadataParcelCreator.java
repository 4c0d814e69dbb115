/*
 * A VisionImageMetadataParcel is rebuilt from a SafeParcel-encoded Parcel. The object header gives
 * the end position, and tagged fields are read until that point. newArray supplies typed arrays of
 * that class.
 */
package app.vision.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.mlkit.vision.common.internal.VisionImageMetadataParcel;

public final class VisionImageMetadataParcelCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int j = 0;
        long j2 = 0L;
        // Fields may come in any order; ids 1 to 3 and 5 are ints, id 4 is a long, and any absent
        // field stays 0.
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    i2 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    i3 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    j2 = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 5:
                    j = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped using their header size, so data with extra fields
                    // still parses.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // ensureAtEnd throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order differs from the ids: the long from id 4 goes fourth and the int from
        // id 5 goes last.
        return new VisionImageMetadataParcel(i, i2, i3, j2, j);
    }

    @Override
    public final Object[] newArray(int i) {
        return new VisionImageMetadataParcel[i];
    }
}
