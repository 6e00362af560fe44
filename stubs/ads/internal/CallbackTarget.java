// Stand-in for the ad SDK's internals.
package ads.internal;

public abstract class CallbackTarget {
    public final void addCallbacks(Object onReady, Object onFailure) {
    }
}
