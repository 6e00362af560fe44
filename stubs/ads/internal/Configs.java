// Stand-in for the ad SDK's internals.
package ads.internal;

public final class Configs {
    public static final Config primary = null;
    public static final Config secondary = null;
}
