// Stand-in for the ad SDK's internals.
package ads.internal;

public final class SourceService<T> {
    public SourceService(DataSource source, Config config) {
    }
}
