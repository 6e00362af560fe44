// Stand-in for the ad SDK's internals.
package ads.internal;

public final class DefaultProvider implements Provider2<Object> {
    @Override
    public Object get() {
        return null;
    }
}
