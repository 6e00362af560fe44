// Stand-in for the ad SDK's internals.
package safeparcel;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelReader {
    public static int readHeader(Parcel parcel) {
        return 0;
    }

    public static String readString(Parcel parcel, int header) {
        return null;
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return null;
    }

    public static void skipField(Parcel parcel, int header) {
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
    }
}
