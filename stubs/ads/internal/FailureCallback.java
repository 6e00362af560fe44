// Stand-in for the ad SDK's internals.
package ads.internal;

public final class FailureCallback {
    public FailureCallback(OnceTask task, int kind) {
    }
}
