/*
 * Each call() wraps the provider's value, as read at that moment, in a new WorkerTask built with
 * 1.
 */
package ads.internal;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {
    public final Provider holder;

    public ServiceCallable(Provider provider) {
        this.holder = provider;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return new WorkerTask(this.holder.value, 1);
    }
}
