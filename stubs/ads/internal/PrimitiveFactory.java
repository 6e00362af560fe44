// Stand-in for the ad SDK's internals.
package ads.internal;

public abstract class PrimitiveFactory {
}
