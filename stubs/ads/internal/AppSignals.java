// Stand-in for the ad SDK's internals.
package ads.internal;

public final class AppSignals {
    public boolean hasHash() {
        return false;
    }

    public String getHash() {
        return null;
    }

    public boolean hasStatus() {
        return false;
    }

    public SignalStatus getStatus() {
        return null;
    }
}
