// Stand-in for the ad SDK's internals.
package ads.internal;

import android.content.Context;

import java.util.concurrent.Executor;

public final class NativeAdLoader {
    public NativeAdLoader(TaskRunner taskRunner, Executor executor, AdConfigSource configSource, Context context, AssetLoader assetLoader, RequestTracker requestTracker, EventLogger eventLogger, ViewabilityTracker viewabilityTracker, ConfigHolder configHolder) {
    }
}
