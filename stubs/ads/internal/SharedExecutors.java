// Stand-in for the ad SDK's internals.
package ads.internal;

public final class SharedExecutors {
    public static final ExecutorHandle DEFAULT = null;
}
