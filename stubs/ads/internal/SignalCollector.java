// Stand-in for the ad SDK's internals.
package ads.internal;

import android.content.Context;

public final class SignalCollector {
    public Context context;
    public AppSignals latestSignals;

    public void scheduleFetch(int retryCount) {
    }
}
