// Stand-in for the ad SDK's internals.
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static final ClassLoader classLoader = null;

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return null;
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
    }
}
