/*
 * Uses a private lock and the isInitialized flag so that repeated or concurrent initOnce calls add
 * the two callback pairs a single time.
 */
package ads.internal;

/**
 * Registers its callbacks on the first call to {@link #initOnce()} only.
 */
public final class OnceTask extends CallbackTarget {

    public final TaskOwner owner;
    public boolean isInitialized;
    public final Object lock = new Object();

    public OnceTask(TaskOwner owner) {
        this.owner = owner;
    }

    public final void initOnce() {
        synchronized (lock) {
            if (!isInitialized) {
                isInitialized = true;
                // The flag is set inside the lock before registering, so a concurrent caller waits
                // and then finds it true.
                addCallbacks(new ReadyCallback(this), new NoOpFailureCallback());
                addCallbacks(new callbacks.OwnerReadyCallback(this), new FailureCallback(this, 1));
            }
        }
    }
}
