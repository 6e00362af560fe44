// Stand-in for the ad SDK's internals.
package ads.internal;

public final class SignalStatus {
    public boolean hasCode() {
        return false;
    }

    public long getCode() {
        return 0L;
    }
}
