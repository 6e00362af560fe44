// Stand-in for the ad SDK's internals.
package checks;

public final class NullChecks {
    public static void requireNonNull(Object reference) {
    }
}
