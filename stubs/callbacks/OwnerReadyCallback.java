// Stand-in for the ad SDK's internals.
package callbacks;

import ads.internal.OnceTask;

public final class OwnerReadyCallback {
    public OwnerReadyCallback(OnceTask task) {
    }
}
