/*
 * Immutable holder of an enabled flag, a timeout and a retry count; the constructor takes the
 * timeout first.
 */
package ads.internal;

public final class SettingsHolder {
    public final boolean enabled;
    public final int timeoutMs;
    public final int retryCount;

    public SettingsHolder(int timeoutMs, boolean enabled, int retryCount) {
        this.timeoutMs = timeoutMs;
        this.enabled = enabled;
        this.retryCount = retryCount;
    }
}
