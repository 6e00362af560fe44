// Stand-in for the ad SDK's internals.
package ads.internal;

import android.os.Parcel;

public abstract class ProxyBinder {
    public ProxyBinder(String descriptor) {
    }

    public abstract boolean onTransact(int code, Parcel data, Parcel reply);
}
