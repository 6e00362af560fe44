/*
 * Owns one ConfigStore, created with the holder and never replaced.
 */
package ads.internal;

public final class ConfigHolder {
    public final ConfigStore store;

    public ConfigHolder() {
        this.store = new ConfigStore();
    }
}
