/*
 * Class initialization registers both wrappers, the symmetric configs and a private/public key
 * manager pair, and exposes a default ConfigProto. A GeneralSecurityException becomes
 * ExceptionInInitializerError, so the class fails to load.
 */
package ads.internal;

import java.security.GeneralSecurityException;

public final class CryptoRegistry {

    @Deprecated
    public static final ConfigProto registry;

    static {
        new PublicKeyManager();

        new PrivateKeyManager();

        registry = ConfigProto.getDefaultInstance();

        try {
            KeyRegistry.registerWrapper(new DecryptingWrapper());
            KeyRegistry.registerWrapper(new EncryptingWrapper());

            SymmetricConfig.register();

            KeyRegistry.registerKeyManagerPair(new PrivateKeyManager(), new PublicKeyManager());
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
