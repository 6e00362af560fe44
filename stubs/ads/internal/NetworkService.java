// Stand-in for the ad SDK's internals.
package ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgy;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class NetworkService {
    public NetworkService(Executor executor, Context context, WeakReference contextRef, ExecutorHandle sharedExecutor, SignalSource signalSource, ScheduledExecutorService scheduledExecutor, EventMonitor eventMonitor, zzcgy versionInfo, ListenerSet listenerSet) {
    }
}
