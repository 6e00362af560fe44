// Stand-in for the ad SDK's internals.
package ads.internal;

import android.content.Context;

public final class SignalFetcher {
    public static AppSignals fetch(Context context, String packageName, String versionCode) {
        return null;
    }
}
