/*
 * Builds a new object on each get() call, chosen by kind: cases 0 and 1 pair Configs.primary with
 * a binder or context taken from input, and any other kind pairs a DataSource from source with
 * Configs.secondary.
 */
package ads.internal;

import android.content.Context;

import util.Checks;

/**
 * Factory whose {@link #get()} builds one of three objects, selected by {@code kind}.
 */
public final class ServiceFactory implements Producer {
    public final int kind;
    public final Provider2 source;
    public final Object input;

    /**
     * Fixes kind at 2, so get() takes the default branch, which never reads ctx.
     */
    public ServiceFactory(FactoryContext ctx, Provider2 repository) {
        this.kind = 2;
        this.input = ctx;
        this.source = repository;
    }

    /**
     * Kind 0 needs supplier to yield a ServiceBinder and kind 1 needs a ContextModule; the default
     * provider is used only for other kinds.
     */
    public ServiceFactory(Provider2 supplier, int kind) {
        DefaultProvider fn = Providers.defaultProvider;
        this.kind = kind;
        this.source = fn;
        this.input = supplier;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    Config config = Configs.primary;
                    Checks.checkNotNull(config);
                    ServiceBinder binder = (ServiceBinder)((Provider2)this.input).get();
                    BinderTask activity = new BinderTask(config, binder);
                    return activity;
                }
            case 1:
                {
                    Config config = Configs.primary;
                    Checks.checkNotNull(config);
                    Provider2 contextProvider = (Provider2)this.input;
                    // Throws ClassCastException if the provider given for kind 1 is not a
                    // ContextModule.
                    Context context = ((ContextModule)contextProvider).getContext();
                    ImportTask importer = new ImportTask(config, context);
                    return importer;
                }
            // Reached for kind 2 and any value outside 0 and 1.
            default:
                {
                    DataSource source = (DataSource)this.source.get();
                    SourceService<?> service = new SourceService<>(source, Configs.secondary);
                    return service;
                }
        }
    }
}
