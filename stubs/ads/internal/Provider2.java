// Stand-in for the ad SDK's internals.
package ads.internal;

public interface Provider2<T> {
    T get();
}
