// Stand-in for the ad SDK's internals.
package ads.internal;

public interface Callback {
    void onResult(Object result);
}
