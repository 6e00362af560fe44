// Stand-in for the ad SDK's internals.
package measurement;

import android.os.Bundle;

public final class FutureResult {
    public Bundle awaitBundle(long timeoutMs) {
        return null;
    }

    public static <T> T castResult(Bundle bundle, Class<T> type) {
        return null;
    }
}
