// Stand-in for the ad SDK's internals.
package ads.internal;

public final class Providers {
    public static final DefaultProvider defaultProvider = null;
}
