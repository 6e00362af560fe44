/*
 * Parcelable creator that rebuilds the object from a field-tagged parcel. It reads the header to
 * find the end offset, then loops over fields, taking field 1 as a string and field 2 as a Bundle
 * and skipping every other id. Fields that never appear stay null, and ensureAtEnd checks the
 * reader stopped at the end offset.
 */
package ads.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzbrw;

public final class BundleParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzbrw[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int q = safeparcel.ParcelReader.readHeader(parcel);
        String str = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < q) {
            int readInt = parcel.readInt();
            // The cast to char keeps the low 16 bits of the field header, which is what the id
            // comparisons below use.
            char c = (char) readInt;
            if (c == 1) {
                str = safeparcel.ParcelReader.readString(parcel, readInt);
            } else if (c != 2) {
                safeparcel.ParcelReader.skipField(parcel, readInt);
            } else {
                bundle = safeparcel.ParcelReader.readBundle(parcel, readInt);
            }
        }
        safeparcel.ParcelReader.ensureAtEnd(parcel, q);
        return new zzbrw(str, bundle);
    }
}
