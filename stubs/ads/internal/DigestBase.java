// Stand-in for the ad SDK's internals.
package ads.internal;

import java.security.MessageDigest;

public abstract class DigestBase {
    public final Object lock = new Object();

    public final MessageDigest createDigest() {
        return null;
    }
}
