// Stand-in for the ad SDK's internals.
package ads.internal;

public final class ServiceSettings {
    public static ServiceSettings getDefaultInstance() {
        return null;
    }
}
