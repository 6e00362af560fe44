// Stand-in for the ad SDK's internals.
package ads.internal;

public final class ModeVerifier {
    public static final ModeVerifier INSTANCE = null;
}
