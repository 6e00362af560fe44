// Stand-in for the ad SDK's internals.
package remote;

import android.os.IBinder;

public interface IRemoteCallback {
    class Stub {
        public static IRemoteCallback asInterface(IBinder binder) {
            return null;
        }
    }
}
