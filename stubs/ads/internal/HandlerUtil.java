// Stand-in for the ad SDK's internals.
package ads.internal;

import android.os.Handler;

public final class HandlerUtil {
    public static Handler createHandler(Handler.Callback callback) {
        return null;
    }
}
