// Stand-in for the ad SDK's internals.
package ads.internal;

public final class StateChecks {
    public static void checkState(boolean expression) {
    }
}
