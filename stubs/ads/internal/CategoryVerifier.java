// Stand-in for the ad SDK's internals.
package ads.internal;

public final class CategoryVerifier {
    public static final CategoryVerifier INSTANCE = null;
}
