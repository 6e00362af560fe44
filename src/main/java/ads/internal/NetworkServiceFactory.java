/*
 * Producer that assembles a NetworkService from eight providers plus the shared executor handle
 * SharedExecutors.DEFAULT. Several providers are cast to concrete module types and read directly,
 * so they must be those types or get() throws ClassCastException. Each get() builds a new service
 * and wraps the provided set in a new ListenerSet.
 */
package ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgy;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class NetworkServiceFactory implements Producer {
    public final Provider2<Executor> executorProvider;
    public final Provider2<ScheduledExecutorService> scheduledExecutorProvider;
    public final Provider2<zzcgy> versionInfoProvider;
    public final Provider2<SignalSource> signalSourceProvider;
    public final Provider2<EventMonitor> eventMonitorProvider;
    public final Provider2<ListenerSet> listenerSetProvider;
    public final Provider2<Context> contextProvider;
    public final Provider2<WeakReference<Context>> contextRefProvider;

    /**
     * Parameters bind by position in an order that differs from the field declarations: the second
     * is the context, the third the weak context reference and the fifth the scheduled executor.
     */
    public NetworkServiceFactory(Provider2 provider2, Provider2 provider22, Provider2 provider23, Provider2 provider24, Provider2 provider25, Provider2 provider26, Provider2 provider27, Provider2 provider28) {
        this.executorProvider = provider2;
        this.contextProvider = provider22;
        this.contextRefProvider = provider23;
        this.signalSourceProvider = provider24;
        this.scheduledExecutorProvider = provider25;
        this.eventMonitorProvider = provider26;
        this.versionInfoProvider = provider27;
        this.listenerSetProvider = provider28;
    }

    @Override
    public final Object get() {
        Executor executor = this.executorProvider.get();
        Context context = ((ContextModule) this.contextProvider).provideContext();
        // The weak reference is read from the module's contextModule field rather than through
        // get(), and is passed to requireNonNull before use, as is the shared executor handle.
        WeakReference contextRef = (WeakReference) ((WeakContextModule) this.contextRefProvider).contextModule.contextRef;
        checks.NullChecks.requireNonNull(contextRef);
        ExecutorHandle sharedExecutor = SharedExecutors.DEFAULT;
        checks.NullChecks.requireNonNull(sharedExecutor);
        SignalSource signalSource = this.signalSourceProvider.get();
        ScheduledExecutorService scheduledExecutor = this.scheduledExecutorProvider.get();
        EventMonitor eventMonitor = this.eventMonitorProvider.get();
        zzcgy versionInfo = ((VersionInfoModule) this.versionInfoProvider).provideVersionInfo();
        // The listener set is reached through two module casts; its Set is wrapped in a fresh
        // ListenerSet on every call.
        Set set = ((SetProvider) ((ListenerSetModule) this.listenerSetProvider).setProvider).get();
        ListenerSet listenerSet = new ListenerSet(set);
        return new NetworkService(executor, context, contextRef, sharedExecutor, signalSource, scheduledExecutor, eventMonitor, versionInfo, listenerSet);
    }
}
