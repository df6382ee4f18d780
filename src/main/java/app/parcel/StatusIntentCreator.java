/*
 * Rebuilds a ConnectionResult from a SafeParcel-encoded Parcel. The object header yields the end
 * position, and fields are read by id until that position. Those ids carry a version code, a
 * status code, a resolution PendingIntent and a message. The end position is checked before the
 * result is built from the status code, intent and message.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusIntentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        int versionCode = 0;
        // Absent fields keep these defaults: a null message and intent, and zero for both codes.
        int statusCode = 0;

        // Each field is read by its id; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    // The nested PendingIntent is unmarshalled by its own CREATOR inside this
                    // field's bounds.
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    statusMessage = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Fails unless reading stopped exactly at end, so a malformed or overrun object is
        // rejected.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // ConnectionResult's (versionCode, ...) constructor is package-private; the public one sets the
        // version code to 1, the only version ConnectionResult writes.
        return new ConnectionResult(statusCode, pendingIntent, statusMessage);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives Parcel a typed array for unmarshalling several ConnectionResults at once.
        return new ConnectionResult[size];
    }
}
