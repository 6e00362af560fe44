// Stand-in for the ad SDK's internals.
package ads.internal;

import java.security.GeneralSecurityException;

public final class KeyRegistry {
    public static void registerWrapper(Object wrapper) throws GeneralSecurityException {
    }

    public static void registerKeyManagerPair(PrivateKeyManager privateManager, PublicKeyManager publicManager) throws GeneralSecurityException {
    }
}
