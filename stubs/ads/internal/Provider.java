// Stand-in for the ad SDK's internals.
package ads.internal;

public final class Provider {
    public Object value;
}
