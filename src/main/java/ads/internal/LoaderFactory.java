/*
 * Producer that builds a NativeAdLoader: get() pulls one value from each of nine providers and
 * passes them to the loader's constructor. Each get() call creates a new loader, since this class
 * keeps no instance. The task runner is not fetched through get(); its provider is cast to
 * TaskRunnerModule and provideTaskRunner() is called directly.
 */
package ads.internal;

import android.content.Context;

import java.util.concurrent.Executor;

public final class LoaderFactory implements Producer {
    public final Provider2<ConfigHolder> configHolderProvider;
    public final Provider2<Executor> executorProvider;
    public final Provider2<AdConfigSource> configSourceProvider;
    public final Provider2<Context> contextProvider;
    public final Provider2<AssetLoader> assetLoaderProvider;
    public final Provider2<RequestTracker> requestTrackerProvider;
    public final Provider2<EventLogger> eventLoggerProvider;
    public final Provider2<ViewabilityTracker> viewabilityTrackerProvider;
    public final Provider2<TaskRunner> taskRunnerProvider;

    /**
     * Parameters bind by position, in an order that differs from the field declarations: the first
     * provider is the task runner and the last is the config holder.
     */
    public LoaderFactory(Provider2<TaskRunner> provider2, Provider2<Executor> provider22, Provider2<AdConfigSource> provider23, Provider2<Context> provider24, Provider2<AssetLoader> provider25, Provider2<RequestTracker> provider26, Provider2<EventLogger> provider27, Provider2<ViewabilityTracker> provider28, Provider2<ConfigHolder> provider29) {
        this.taskRunnerProvider = provider2;
        this.executorProvider = provider22;
        this.configSourceProvider = provider23;
        this.contextProvider = provider24;
        this.assetLoaderProvider = provider25;
        this.requestTrackerProvider = provider26;
        this.eventLoggerProvider = provider27;
        this.viewabilityTrackerProvider = provider28;
        this.configHolderProvider = provider29;
    }

    @Override
    public final Object get() {
        // The cast requires this provider to be a TaskRunnerModule; any other Provider2 makes
        // get() throw ClassCastException.
        TaskRunner taskRunner = ((TaskRunnerModule) this.taskRunnerProvider).provideTaskRunner();
        Executor executor = this.executorProvider.get();
        AdConfigSource configSource = this.configSourceProvider.get();
        Context context = this.contextProvider.get();
        AssetLoader assetLoader = this.assetLoaderProvider.get();
        RequestTracker requestTracker = this.requestTrackerProvider.get();
        EventLogger eventLogger = this.eventLoggerProvider.get();
        ViewabilityTracker viewabilityTracker = this.viewabilityTrackerProvider.get();
        ConfigHolder configHolder = this.configHolderProvider.get();
        return new NativeAdLoader(taskRunner, executor, configSource, context, assetLoader, requestTracker, eventLogger, viewabilityTracker, configHolder);
    }
}
