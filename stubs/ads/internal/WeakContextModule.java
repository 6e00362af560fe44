// Stand-in for the ad SDK's internals.
package ads.internal;

public class WeakContextModule {
    public ContextModule contextModule;
}
