// Stand-in for the ad SDK's internals.
package remote;

public final class ObjectWrapper {
    public static Object unwrap(IRemoteCallback wrapper) {
        return null;
    }
}
