// Stand-in for the ad SDK's internals.
package util;

public final class Checks {
    public static void checkNotNull(Object reference) {
    }
}
