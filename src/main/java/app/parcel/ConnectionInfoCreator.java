/*
 * Rebuilds a Feature from a SafeParcel-encoded Parcel. The object header yields the end position,
 * fields are read by id until that position, and the collected name, code and value are passed to
 * the Feature constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int code = 0;
        // These defaults remain when a field id never appears: name null, code 0, value -1.
        long value = -1L;

        // Each field is read by its id; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    value = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Fails when the loop stops anywhere other than exactly at end, so a malformed object is
        // not returned.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Feature(name, code, value);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives Parcel a typed array when it unmarshals several Features at once.
        return new Feature[size];
    }
}
