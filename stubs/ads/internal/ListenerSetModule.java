// Stand-in for the ad SDK's internals.
package ads.internal;

public class ListenerSetModule {
    public Object setProvider;
}
